/*
 * Attach-state listener for a plus tab. On attach in a six-tab layout, it posts a runnable to the
 * tab view with a 2000 ms delay. On detach, it stops the tab icon's back drawable if that drawable
 * is a running TabIconDrawable.
 */
package app.ui;

import Y.ARunnableS110S0100000_25;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class TabAttachListener implements View.OnAttachStateChangeListener {
    public final TabItemView tabView;
    public final PlusTabItem tabItem;

    public TabAttachListener(TabItemView tabView, PlusTabItem tabItem) {
        this.tabView = tabView;
        this.tabItem = tabItem;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (MainTabManager.isSixTabLayout()) {
            // The runnable is given the tab view and the value 102 and is posted through
            // HandlerHook.
            HandlerHook.viewPostDelay(tabView, new ARunnableS110S0100000_25(tabView, 102), 2000L);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Reads the item's current tabView field, which may be null, not the view captured at
        // construction.
        var tabView = tabItem.tabView;
        if (tabView != null) {
            Drawable tabIconBackImageDrawable = tabView.getTabIconBackImageDrawable();
            // Only a TabIconDrawable that is running is stopped; other drawables are left alone.
            if (tabIconBackImageDrawable != null && tabIconBackImageDrawable instanceof TabIconDrawable && ((TabIconDrawable)tabIconBackImageDrawable).isRunning()) {
                ((TabIconDrawable)tabIconBackImageDrawable).stop();
            }
        }
    }
}
