/*
 * Applies a sticker when a string result arrives by passing it, with the view's context, to the
 * FaceStickerLockManager service.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.sticker.model.CommerceSticker;

public final class StickerSendListener implements StringCallback7 {

    public final View view;
    public final CommerceSticker sticker;

    public StickerSendListener(View view, CommerceSticker sticker) {
        this.view = view;
        this.sticker = sticker;
    }

    @Override
    public final void onResult(String jsonData) {
        FaceStickerLockManager manager = ServiceHolder1123.getService1123();
        // Without the service the result is dropped; the two trailing arguments are always null.
        if (manager != null) {
            Context context = view.getContext();
            sticker.getId();
            manager.applySticker(context, jsonData, null, null);
        }
    }
}
