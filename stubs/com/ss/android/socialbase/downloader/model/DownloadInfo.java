package com.ss.android.socialbase.downloader.model;

/**
 * Stands for the downloader library's record of one download (a stub: the library is not served),
 * as its listeners are handed it at each step.
 */
public class DownloadInfo {
}
