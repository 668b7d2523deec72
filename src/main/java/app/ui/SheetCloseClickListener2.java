/*
 * Close-button handler for the half-page sheet: it hides the sheet when its behavior allows
 * hiding, then dismisses the fragment in every case.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageHalfFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCloseClickListener2 implements View.OnClickListener {
    public final GameMixedDetailPageHalfFragment this$0;

    public SheetCloseClickListener2(GameMixedDetailPageHalfFragment gameMixedDetailPageHalfFragment) {
        this.this$0 = gameMixedDetailPageHalfFragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior<View> bottomSheetBehavior = this.this$0.bottomSheetBehavior;
        // 5 is BottomSheetBehavior.STATE_HIDDEN, and it is only sent to a behavior that reports it
        // is hideable.
        if (bottomSheetBehavior != null && bottomSheetBehavior.isHideable()) {
            BottomSheetBehavior<View> bottomSheetBehavior2 = this.this$0.bottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(5);
            }
        }
        // Dismissal runs even when no behavior exists or it cannot hide, and state loss is
        // allowed.
        this.this$0.dismissAllowingStateLoss();
    }
}
