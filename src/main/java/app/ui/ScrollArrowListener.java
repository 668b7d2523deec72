/*
 * Shows or hides an indicator view on every scroll change, depending on whether the tab layout can
 * still scroll horizontally in one fixed direction, and logs that check on each call.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 滚动时根据能否继续横向滚动显示或隐藏视图
 * ViewTreeObserver.OnScrollChangedListener
 */
public final class ScrollArrowListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * When true the check uses direction 1, which looks for more content to the right; when false
     * it uses -1, which looks to the left.
     */
    public final boolean forward;

    public final View indicatorView;
    public final TabLayout2 tabLayout;

    public ScrollArrowListener(TabLayout2 tabLayout2, boolean z, View view) {
        this.tabLayout = tabLayout2;
        this.forward = z;
        this.indicatorView = view;
    }

    @Override
    public final void onScrollChanged() {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("canScrollHorizontal: ").append(this.tabLayout.canScrollHorizontally(this.forward ? 1 : -1)));
        View view = this.indicatorView;
        int i = 0;
        // The value 0 is View.VISIBLE and 4 is View.INVISIBLE. With forward true and the layout
        // already scrolled fully right, the check returns false, so i becomes 4 and the view is
        // hidden but still takes up its space.
        if (!this.tabLayout.canScrollHorizontally(this.forward ? 1 : -1)) {
            i = 4;
        }
        ViewUtils5.setVisibility(i, view);
    }
}
