package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;

public final class StickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InfoStickerPinHelper owner;

    public final InfoStickerModel model;

    public final boolean animate;

    /**
     * Set to `true` after the group has been notified.
     */
    public boolean laidOut;

    /**
     * @param owner the [InfoStickerPinHelper] that owns the content view being laid out
     * @param model the sticker whose layout is being tracked
     * @param animate passes the preserved `animate` flag on to `addSticker`
     */
    public StickerLayoutListener(InfoStickerPinHelper owner, InfoStickerModel model, boolean animate) {
        this.owner = owner;
        this.model = model;
        this.animate = animate;
    }

    /**
     * Hands the sticker to the group once the view has a non-zero size, then unregisters itself.
     */
    @Override
    public final void onGlobalLayout() {
        // The position is refreshed on every layout pass, even after the sticker has been handed
        // over.
        owner.updatePosition();
        // Layout callbacks can repeat before removal takes effect; laidOut keeps the sticker from
        // being added twice.
        if (owner.width <= 0 || owner.height <= 0 || laidOut) {
            return;
        }
        StickerGroup stickerGroup = owner.group;
        // Without a group the listener stays registered and tries again on the next layout pass.
        if (stickerGroup != null) {
            stickerGroup.addSticker(model, animate);
            laidOut = true;
            ViewUtils5.removeGlobalLayoutListener(owner.getViewTreeObserver(), this);
        }
    }
}
