/*
 * One-shot layout listener that, after the sticker container is laid out, records the vertical
 * limits on the owning layout and clamps the sticker into them.
 */
package app.ui;

import android.view.View;

public final class StickerLayoutListener2 implements View.OnLayoutChangeListener{
    public final SubathonStickerLayout owner;

    public StickerLayoutListener2(SubathonStickerLayout layout) {
        owner = layout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int left2, int top2, int right2, int bottom2) {
        // It removes itself first so that later layout passes do not recompute the limits or clamp
        // again.
        owner.containerView.removeOnLayoutChangeListener(this);
        owner.containerBounds[1] = owner.containerView.getTop() - (int) UiUtils.dpToPx(1.0f);
        owner.deleteRegionBottom = owner.deleteRegionView.getBottom();
        owner.clampSticker(false);
    }
}
