/*
 * ChildDrawingView that holds the root MynaView; setRootViewManager takes a manager only while
 * none is set, and copies its layout-twice and layout-dirty config flags into this view.
 */
package app.ui;

public final class RootView extends ChildDrawingView {
    public MynaView<?> rootViewManager;

    public final MynaView<?> getRootViewManager() {
        return rootViewManager;
    }

    public final void setRootViewManager(MynaView<?> viewManager) {
        if (rootViewManager != null) return;
        layoutTwiceEnabled = viewManager.context.config.enableLayoutTwiceOpt;
        layoutDirtyEnabled = viewManager.context.config.enableLayoutDirtyOpt;
        rootViewManager = viewManager;
        throw null;
    }

    public RootView() {
        super();
        throw null;
    }
}
