package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog.FansClubJoinDialogV2;

/**
 * 同步底部遮罩的显隐方法
 */
public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public ScrollVisibilityListener(final FansClubJoinDialogV2 dialog) {
        this.dialog = dialog;
    }

    public final FansClubJoinDialogV2 dialog;

    @Override
    public void onScrollChanged() {
        ViewGroup viewGroup = dialog.contentFrame2;
        View child;
        // The bottom edge of the first child is taken as the content height; a missing frame or
        // child counts as 0.
        int scrollHeight = viewGroup != null && (child = viewGroup.getChildAt(0)) != null ? child.getBottom() : 0;
        ViewGroup viewGroup2 = dialog.contentFrame2;
        int viewGroupHeight = viewGroup2 != null ? viewGroup2.getHeight() : 0;
        ViewGroup viewGroup3 = dialog.contentFrame2;
        // offset is the content left below the viewport; for example, child bottom 1200, frame
        // height 800 and scrollY 300 give 100, so the spacer shows, and at scrollY 400 it is 0 and
        // the spacer is hidden.
        int offset = (scrollHeight - (viewGroupHeight + (viewGroup3 != null ? viewGroup3.getScrollY() : 0)));
        if (offset > 0) {
            final View spaceView = dialog.spacerView;
            if (spaceView != null) {
                LiveUtilsKt.setVisibility(View.VISIBLE, spaceView);
            }
        } else {
            final View spaceView = dialog.spacerView;
            if (spaceView != null) {
                LiveUtilsKt.setVisibility(View.GONE, spaceView);
            }
        }
    }
}
