package com.ss.android.socialbase.downloader.depend;

/**
 * Stands for the maker's downloader's listener base (a stub: the downloader is not served): a
 * download task's listener; a subclass overrides the steps that it follows.
 */
public abstract class AbsDownloadListener {
}
