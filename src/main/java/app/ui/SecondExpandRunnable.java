/*
 * Scrolls the half-page fragment's content back to the top and moves its bottom sheet to the
 * half-expanded state, between trace begin and end markers.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageHalfFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SecondExpandRunnable implements Runnable {
    public final GameMixedDetailPageHalfFragment this$0;

    public SecondExpandRunnable(GameMixedDetailPageHalfFragment gameMixedDetailPageHalfFragment) {
        this.this$0 = gameMixedDetailPageHalfFragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameMixedDetailPageHalfFragment@6aaa.secondExpand$1");
        try {
            View view = this.this$0.contentView;
            // Each view step is skipped on its own if its reference is null.
            if (view != null) {
                view.setScrollY(0);
            }
            BottomSheetBehavior<View> bottomSheetBehavior = this.this$0.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED.
                bottomSheetBehavior.setState(6);
            }
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the end marker still runs; any other
            // propagates and skips it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameMixedDetailPageHalfFragment@6aaa.secondExpand$1");
    }
}
