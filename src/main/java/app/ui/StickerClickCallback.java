/*
 * Receives a tapped sticker along with its view, list position and trigger type.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

public interface StickerClickCallback {
    void onStickerClick(StickerItem item, View anchor, int position, StickerTriggerType triggerType);
}
