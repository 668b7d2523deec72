/*
 * Marks the tree as sticky once the scroll view has scrolled at least to the bottom of its first
 * child.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ScrollListener9 implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewGroup scrollView;
    public final MixViewTree tree;

    public ScrollListener9(ObservableScrollView2 scrollView, MixViewTree tree) {
        this.scrollView = scrollView;
        this.tree = tree;
    }

    @Override
    public final void onScrollChanged() {
        int top = this.scrollView.getScrollY();
        // This is the maximum scroll plus the top padding. A child 2000 tall inside a view 1500
        // tall with padding 20 gives 520, so a scrollY of 520 or more sets sticky. The view must
        // have at least one child.
        int totalHeight = this.scrollView.getChildAt(0).getMeasuredHeight() - this.scrollView.getMeasuredHeight() + this.scrollView.getPaddingTop();
        this.tree.setSticky(top >= totalHeight);
    }
}
