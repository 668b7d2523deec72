/*
 * Panel type with id 9 for a sticker set: its icon URL comes from the attached StickerSetInfo and
 * it lists no items of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import java.util.List;

public final class StickerSetType extends BaseEmojiType {
    @Override
    public final int getTypeId() {
        return 9;
    }
    /**
     * Mutable and unset until assigned; while it is null, getIconUrl returns null.
     */
    public StickerSetInfo stickerSetInfo;

    @Override
    public final String getIconUrl() {
        StickerSetInfo stickerSetInfo = this.stickerSetInfo;
        if (stickerSetInfo != null) {
            StickerUrlStruct iconUrl = stickerSetInfo.getIconUrl();
            if (iconUrl != null) {
                UrlModel midResolutionUrl = iconUrl.getMidResolutionUrl();
                if (midResolutionUrl != null) {
                    List<String> urlList = midResolutionUrl.getUrlList();
                    if (urlList != null) {
                        // Takes the first mid-resolution URL; getOrNull returns null for an empty
                        // list, and every missing link in this chain also ends in null rather than
                        // an empty string.
                        return (String) ListHelper.getOrNull(0, urlList);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final List<MixedStickerItem> getItems() {
        return EmptyItemList.INSTANCE;
    }
}
