/*
 * Declares how a sticker view is built from its parent view and an event forwarder.
 */
package app.ui;

import android.view.View;

public interface StickerViewFactory {
    StickerViewHolder5 createView(View parentView, StickerEventForwarder eventForwarder);
}
