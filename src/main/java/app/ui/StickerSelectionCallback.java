/*
 * Callback receiving a string and the CommerceSticker that was selected.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.model.CommerceSticker;

public interface StickerSelectionCallback {
    void onStickerSelected(String str, CommerceSticker sticker);
}
