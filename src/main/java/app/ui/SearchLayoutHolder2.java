/*
 * Holds the views of a search layout: a root TouchDispatchLayout, a second TouchDispatchLayout and
 * top, middle and bottom frame layouts. getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

// 搜索布局持有者
public final class SearchLayoutHolder2 implements RootViewProvider {
    public final TouchDispatchLayout root;
    public final FrameLayout topLayout;
    public final TouchDispatchLayout dispatchLayout;
    public final FrameLayout bottomLayout;
    public final FrameLayout middleLayout;

    /**
     * Constructor order is root, top, dispatch, bottom, middle, which differs from the
     * top-to-bottom order, so check argument positions when adding call sites.
     */
    public SearchLayoutHolder2(TouchDispatchLayout touchDispatchLayout, FrameLayout frameLayout, TouchDispatchLayout touchDispatchLayout2, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.root = touchDispatchLayout;
        this.topLayout = frameLayout;
        this.dispatchLayout = touchDispatchLayout2;
        this.bottomLayout = frameLayout2;
        this.middleLayout = frameLayout3;
    }

    public View getRoot() {
        return this.root;
    }
}
