package app.ui;

import android.view.ViewTreeObserver;

import java.util.List;

public final class StickerListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InfoStickerPinHelper owner;

    public final List items;

    /**
     * Set to `true` after the items have been forwarded to the group.
     */
    public boolean laidOut;

    /**
     * @param owner the [InfoStickerPinHelper] that owns the content view being laid out
     * @param items the list of stickers whose layout is being tracked
     */
    public StickerListLayoutListener(InfoStickerPinHelper owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    /**
     * Hands the items to the group once the view has a non-zero size, then unregisters itself.
     */
    @Override
    public final void onGlobalLayout() {
        // The group call needs a positive width and height and runs at most once, guarded by
        // laidOut.
        owner.updatePosition();
        if (owner.width <= 0 || owner.height <= 0 || laidOut) {
            return;
        }
        StickerGroup group = owner.group;
        // A null group leaves the listener registered, so the items are added on a later layout
        // pass.
        if (group != null) {
            group.addStickers(items);
            laidOut = true;
            ViewUtils5.removeGlobalLayoutListener(owner.getViewTreeObserver(), this);
        }
    }
}
