/*
 * Links the join fragment's scroll position to two views in its parent dialog. It fades the top
 * view out and the bottom view in, over a threshold distance taken from the dialog. It acts only
 * when the parent is a SuperFanJoinDialog and skips any view that is null.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinDialog;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinFragment;

public final class SuperFanScrollListener implements View.OnScrollChangeListener {
    public final SuperFanJoinFragment fragment;

    public SuperFanScrollListener(SuperFanJoinFragment superFanJoinFragment) {
        this.fragment = superFanJoinFragment;
    }

    // Fades the top view out and the bottom view in as the content scrolls.
    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        if (this.fragment.getParentFragment() instanceof SuperFanJoinDialog) {
            SuperFanJoinDialog superFanJoinDialog = (SuperFanJoinDialog) this.fragment.getParentFragment();
            int i5 = superFanJoinDialog.scrollThreshold;
            // i2 is the new vertical scroll offset. With threshold 200, offset 50 gives top alpha
            // 1 - 50/200 = 0.75, and any offset of 200 or more gives 0.
            if (i2 >= i5) {
                View view2 = superFanJoinDialog.topView;
                if (view2 != null) {
                    ViewUtils5.setAlpha(view2, 0.0f);
                }
            } else {
                View view3 = superFanJoinDialog.topView;
                if (view3 != null) {
                    ViewUtils5.setAlpha(view3, 1 - ((float) i2 / i5));
                }
            }
            int i6 = superFanJoinDialog.scrollThreshold;
            // With threshold 200, bottom alpha is 0 up to offset 200, then (offset - 200) / 200.
            // For example, offset 300 gives 0.5, and alpha stays at 1 from offset 400 up.
            if (i2 <= i6) {
                View view4 = superFanJoinDialog.bottomView;
                if (view4 != null) {
                    ViewUtils5.setAlpha(view4, 0.0f);
                }
            } else if (i2 >= i6 * 2) {
                View view5 = superFanJoinDialog.bottomView;
                if (view5 != null) {
                    ViewUtils5.setAlpha(view5, 1.0f);
                }
            } else {
                View view6 = superFanJoinDialog.bottomView;
                if (view6 != null) {
                    ViewUtils5.setAlpha(view6, ((float) (i2 - i6)) / ((float) i6));
                }
            }
        }
    }
}
