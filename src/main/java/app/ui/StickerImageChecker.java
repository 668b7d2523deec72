/*
 * Scans an InfoStickerModel's stickers and returns two flags: index 0 tells whether any item
 * counts as an image sticker, and index 1 tells whether any such item is also a cutout.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

public final class StickerImageChecker {
    public static final boolean[] getImageStickerFlags(InfoStickerModel model) {
        boolean hasCutout = false;
        boolean hasImage = false;
        // A null or empty list gives {false, false}; the model itself must not be null.
        if (CollectionUtils2.isNullOrEmpty(model.stickers)) {
            return new boolean[]{false, false};
        }
        for (StickerItemModel stickerItemModel : model.stickers) {
            // Subtype 29 counts the same as isImageSticker(); a cutout that fails this test is
            // ignored, so one plain image plus one non-image cutout gives {true, false}.
            if (stickerItemModel.isImageSticker() || stickerItemModel.infoStickerSubtype == 29) {
                hasImage = true;
                if (stickerItemModel.cutout) {
                    hasCutout = true;
                }
            }
        }
        return new boolean[]{hasImage, hasCutout};
    }
}
