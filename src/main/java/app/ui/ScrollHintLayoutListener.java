/*
 * On each global layout pass, shows the owner's divider only while its secondary list can still
 * scroll horizontally in some direction. Nothing happens when the hint is disabled or the list is
 * null.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollHintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BottomBarFragment2 owner;
    public final boolean hintDisabled;

    public ScrollHintLayoutListener(BottomBarFragment2 owner, boolean hintDisabled) {
        this.owner = owner;
        this.hintDisabled = hintDisabled;
    }

    @Override
    public final void onGlobalLayout() {
        // The owner's fields are read fresh on every pass rather than cached, so views replaced
        // between layouts are picked up.
        View list = this.owner.secondaryList;
        if (list != null) {
            if (!this.hintDisabled) {
                // Hide the divider when the list cannot scroll either way.
                int visibility = 0;
                // A list that fits without scrolling in either direction gets the hidden value 8.
                if (!list.canScrollHorizontally(-1) && !list.canScrollHorizontally(1)) {
                    visibility = 8;
                }

                View divider = this.owner.dividerView;
                // The divider is only written when its visibility differs, so repeated layout
                // passes leave an unchanged view alone.
                if (divider == null || divider.getVisibility() != visibility) {
                    divider = this.owner.dividerView;
                    if (divider != null) {
                        ViewUtils5.setVisibility(visibility, divider);
                    }
                }
            }

        }
    }
}
