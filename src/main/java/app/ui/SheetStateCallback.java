/*
 * Bottom sheet callback that keeps the sheet's availableHeight in step with the drag position and
 * with the settled state, calling refreshLayout() after each change. The peekable height comes
 * from a shared IntHolder that is read at call time, so later writes to it are seen.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.ui.sheet.ChatCustomizeBottomSheet;

public final class SheetStateCallback extends PoiSheetBottomCallbackBase {
    public final ChatCustomizeBottomSheet $peekHeightChanges;
    public final IntHolder $peekableHeight;
    public final LinearLayout $scrollView;

    public SheetStateCallback(ChatCustomizeBottomSheet chatCustomizeBottomSheet, IntHolder intHolder, LinearLayout linearLayout) {
        super();
        this.$peekHeightChanges = chatCustomizeBottomSheet;
        this.$peekableHeight = intHolder;
        this.$scrollView = linearLayout;
    }

    @Override
    public final void onSlide(View bottomSheet, float f) {
        // Scales the scroll view height above the peekable part by the unexpanded fraction, then
        // truncates to int. For example, height 1000, peekable 200 and offset 0.25 give 0.75 × 800
        // = 600; offset 1 gives 0.
        this.$peekHeightChanges.availableHeight = (int) ((1 - f) * (this.$scrollView.getHeight() - this.$peekableHeight.element));
        this.$peekHeightChanges.refreshLayout();
    }

    // 3: expanded, 4: collapsed
    @Override
    public final void onStateChanged(int i, View bottomSheet) {
        // Any other state leaves availableHeight at whatever the last slide set.
        if (i == 3) {
            ChatCustomizeBottomSheet sheet = this.$peekHeightChanges;
            sheet.availableHeight = 0;
            sheet.refreshLayout();
        } else if (i == 4) {
            ChatCustomizeBottomSheet sheet = this.$peekHeightChanges;
            sheet.availableHeight = this.$peekableHeight.element;
            sheet.refreshLayout();
        }
    }
}
