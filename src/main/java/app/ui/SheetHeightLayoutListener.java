/*
 * Keeps the booking sheet's peek height, content height and fragment translation in step with the
 * root view's height. On each layout pass that changes the height, it picks an offset from the
 * dialog according to whether the height is under 85% of maxHeight. The sheet height is the height
 * minus that offset, floored at zero. The bottom sheet behavior is found through the layout params
 * of one child, and its peek height is updated while collapsed or settling. In the shorter case
 * the child gets the sheet height and the translation is reset to 0. Otherwise the child matches
 * its parent and, when collapsed, the translation becomes the dialog's peek height.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyDraggleHeightDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.tiktok.lite.R;

public final class SheetHeightLayoutListener implements View.OnLayoutChangeListener {
    public final int maxHeight;
    public final PcsCalendlyDraggleHeightDialog sheetDialog;
    public final View rootView;

    public SheetHeightLayoutListener(int maxHeight, PcsCalendlyDraggleHeightDialog pcsCalendlyDraggleHeightDialog, View view) {
        this.maxHeight = maxHeight;
        this.sheetDialog = pcsCalendlyDraggleHeightDialog;
        this.rootView = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewGroup.LayoutParams layoutParams;
        CoordinatorBehavior coordinatorBehavior;
        int height = bottom - top;
        // Layout passes that keep the same height change nothing.
        if (height != oldBottom - oldTop) {
            boolean collapsedOrSettling = false;
            // a clearly shorter layout means the keyboard is showing
            boolean smallScreen = height < this.maxHeight * 0.85d;
            PcsCalendlyDraggleHeightDialog pcsCalendlyDraggleHeightDialog = this.sheetDialog;
            int offset = smallScreen ? pcsCalendlyDraggleHeightDialog.smallScreenOffset : pcsCalendlyDraggleHeightDialog.peekHeight;
            View findViewById = this.rootView.findViewById(R.id.efv);
            BottomSheetBehavior bottomSheetBehavior = null;
            if (findViewById != null) {
                layoutParams = findViewById.getLayoutParams();
            } else {
                layoutParams = null;
            }
            if (layoutParams instanceof CoordinatorLayoutParams) {
                coordinatorBehavior = ((CoordinatorLayoutParams) layoutParams).behavior;
            } else {
                coordinatorBehavior = null;
            }
            // A missing view, non-coordinator params or a behavior of another kind leave
            // bottomSheetBehavior null, which skips the peek and translation updates below.
            if (coordinatorBehavior instanceof BottomSheetBehavior) {
                bottomSheetBehavior = (BottomSheetBehavior) coordinatorBehavior;
            }
            int remaining = height - offset;
            // For example, a height of 1600 with an offset of 400 gives 1200. An offset larger
            // than the height gives 0 instead of a negative size.
            int sheetHeight = remaining < 0 ? 0 : remaining;
            // States 4 and 2 are BottomSheetBehavior's collapsed and settling states. The peek
            // height is rewritten only in those states and only when it differs.
            if (bottomSheetBehavior != null && (bottomSheetBehavior.getState() == 4 || bottomSheetBehavior.getState() == 2)) {
                collapsedOrSettling = true;
            }
            if (collapsedOrSettling && bottomSheetBehavior.getPeekHeight() != sheetHeight) {
                bottomSheetBehavior.setPeekHeight(sheetHeight);
            }
            if (smallScreen) {
                PcsCalendlyBookingFragment fragment = pcsCalendlyDraggleHeightDialog.fragment;
                if (fragment != null) {
                    // Before the fragment's view exists, the translation is stored in
                    // pendingTranslation instead of being applied.
                    if (!fragment.viewCreated) {
                        fragment.pendingTranslation = 0.0f;
                    } else {
                        fragment.applyOrSaveTranslation(0.0f);
                    }
                }
                View findViewById2 = this.rootView.findViewById(R.id.efv);
                if (findViewById2 == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams2 = findViewById2.getLayoutParams();
                // Returning when the height already matches avoids a redundant requestLayout.
                if (layoutParams2 != null && layoutParams2.height == sheetHeight) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams3 = findViewById2.getLayoutParams();
                if (layoutParams3 != null) {
                    layoutParams3.height = sheetHeight;
                }
                findViewById2.requestLayout();
                return;
            }
            View findViewById3 = this.rootView.findViewById(R.id.efv);
            if (findViewById3 != null) {
                ViewGroup.LayoutParams layoutParams4 = findViewById3.getLayoutParams();
                // -1 is MATCH_PARENT, restored once the height is back at or above the threshold;
                // requestLayout runs only when it was not already set.
                if (layoutParams4 == null || layoutParams4.height != -1) {
                    ViewGroup.LayoutParams layoutParams5 = findViewById3.getLayoutParams();
                    if (layoutParams5 != null) {
                        layoutParams5.height = -1;
                    }
                    findViewById3.requestLayout();
                }
            }
            // The peek-height translation applies only to a collapsed sheet; settling or expanded
            // sheets keep their current translation.
            if (bottomSheetBehavior == null || bottomSheetBehavior.getState() != 4) {
                return;
            }
            PcsCalendlyBookingFragment fragment2 = pcsCalendlyDraggleHeightDialog.fragment;
            if (fragment2 == null) {
                return;
            }
            float peekHeight = pcsCalendlyDraggleHeightDialog.peekHeight;
            if (!fragment2.viewCreated) {
                fragment2.pendingTranslation = peekHeight;
                return;
            }
            fragment2.applyOrSaveTranslation(peekHeight);
        }
    }
}
