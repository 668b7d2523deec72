/*
 * Holds a scroll view, a global layout dispatcher built with this helper and the callback for edge
 * changes. The dialog sets and clears that callback and registers the dispatcher on the scroll
 * child.
 */
package app.ui;

import android.view.View;

public final class ScrollBoundaryHelper {
    public ScrollBoundaryCallback boundaryCallback;
    public final ObservableScrollView2 scrollView;
    public final GlobalLayoutDispatcher8 layoutDispatcher;

    /**
     * Returns the first child, or null when the scroll view has no children.
     */
    public final View getScrollChild() {
        return this.scrollView.getChildCount() <= 0 ? null : this.scrollView.getChildAt(0);
    }

    public ScrollBoundaryHelper(ObservableScrollView2 scrollView) {
        this.scrollView = scrollView;
        this.layoutDispatcher = new GlobalLayoutDispatcher8(this, 5);
    }
}
