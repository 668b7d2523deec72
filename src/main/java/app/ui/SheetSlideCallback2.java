/*
 * Defines a bottom sheet callback that turns the sheet position into an offset for the fragment's
 * onSheetSlide. It swaps an image between two drawables on expand and collapse. While sliding, the
 * offset moves between peekOffset and expandedOffset, and the settled states send the matching end
 * value.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.common.ui.PcsDraggableBottomSheetDialogFragment;

public final class SheetSlideCallback2 extends PcsDraggableBottomSheetCallback {
    public final AvatarView6 imageView;
    public final Drawable expandedDrawable;
    public final PcsDraggableBottomSheetDialogFragment fragment;
    public final float expandedOffset;
    public final Drawable collapsedDrawable;
    public final float peekOffset;

    public SheetSlideCallback2(AvatarView6 avatarView6, Drawable drawable, PcsDraggableBottomSheetDialogFragment pcsDraggableBottomSheetDialogFragment, float expandedOffset, Drawable drawable2, float peekOffset) {
        super();
        this.imageView = avatarView6;
        this.expandedDrawable = drawable;
        this.fragment = pcsDraggableBottomSheetDialogFragment;
        this.expandedOffset = expandedOffset;
        this.collapsedDrawable = drawable2;
        this.peekOffset = peekOffset;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        float clamp = MathUtils4.clamp(slideOffset, 0.0f, 1.0f);
        float f = this.peekOffset;
        // The offset goes linearly from peekOffset at slide 0 to expandedOffset at slide 1. For
        // example, peek 300, expanded 100 and slide 0.5 give 300 - 200 * 0.5 = 200. Negative
        // slides are clamped to 0 and report peekOffset.
        float offset = f - ((f - this.expandedOffset) * clamp);
        this.fragment.onSheetSlide(offset);
    }

    @Override
    public final void onStateChanged(int newState, View bottomSheet) {
        // State 3 is expanded and 4 is collapsed. Any other state, such as dragging or settling,
        // changes nothing here.
        if (newState != 3) {
            if (newState == 4) {
                AvatarView6 avatarView6 = this.imageView;
                if (avatarView6 != null) {
                    avatarView6.setImageDrawable(this.collapsedDrawable);
                }
                this.fragment.onSheetSlide(this.peekOffset);
            }
        } else {
            AvatarView6 avatarView62 = this.imageView;
            if (avatarView62 != null) {
                avatarView62.setImageDrawable(this.expandedDrawable);
            }
            this.fragment.onSheetSlide(this.expandedOffset);
        }
    }
}
