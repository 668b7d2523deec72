/*
 * Touch listener that counts the moves in a gesture that are more vertical than horizontal. On
 * release after three or more such moves, it posts a TabRefreshRunnable to re-apply the current
 * tab selection. It never consumes events.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TabTouchListener implements View.OnTouchListener {
    public final MixTabComponent multiTabs;

    public TabTouchListener(MixTabComponent multiTabsTreeNode) {
        this.multiTabs = multiTabsTreeNode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Other actions, such as
        // cancel, leave the count as it is until the next down.
        if (action != 0) {
            if (action != 1) {
                // count moves that are more vertical than horizontal
                if (action == 2 && Math.abs(this.multiTabs.startX - event.getRawX()) < Math.abs(this.multiTabs.lastY - event.getRawY())) {
                    this.multiTabs.moveCount++;
                }
                return false;
            }
            MixTabComponent tabNode = this.multiTabs;
            if (tabNode.moveCount >= 3 && view != null) {
                ViewJsonUtils.post(view, new TabRefreshRunnable(tabNode));
            }
            this.multiTabs.moveCount = 0;
            return false;
        }
        this.multiTabs.startX = event.getRawX();
        this.multiTabs.lastY = event.getRawY();
        this.multiTabs.moveCount = 0;
        return false;
    }
}
