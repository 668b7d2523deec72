/*
 * Reads the story text sticker maximum from SharePrefCache on each call and returns it untyped as
 * Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.SharePrefCache;

public final class StoryTextStickerLimit {
    /**
     * 最大文本贴纸数量
     */
    public static final Object getMaxCount() {
        return SharePrefCache.inst().getStoryTextStickerMaxCount().getValue();
    }
}
