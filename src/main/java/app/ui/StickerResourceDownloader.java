/*
 * Suspending contract for fetching one sticker resource to a given path.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData;

/**
 * Downloads a social sticker resource.
 */
public interface StickerResourceDownloader {
     static final StickerDownloaderDefaults DEFAULT = StickerDownloaderDefaults.INSTANCE;
     /**
      * The TaskEvent2 arrives through the continuation; the returned Object follows Kotlin's
      * suspend convention.
      */
     public Object download(SocialStickerResourceMetaData socialStickerResourceMetaData, String path, _03KS<? super TaskEvent2> continuation);
}
