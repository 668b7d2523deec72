/*
 * Supplies accessibility text for a sticker view: after the default node setup, the node's text is
 * set to the sticker's tag.
 */
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class StickerAccessibilityDelegate extends View.AccessibilityDelegate {
    public final NoticeItem sticker;

    public StickerAccessibilityDelegate(NoticeItem sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setText(this.sticker.tag);
    }
}
