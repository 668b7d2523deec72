/*
 * Drives a bottom tab's press animation from touch events and passes every event on to the item.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TabTouchListener2 implements View.OnTouchListener {
    public final BottomTabItem tabItem;

    public TabTouchListener2(BottomTabItem tabItem) {
        this.tabItem = tabItem;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event != null) {
            int action = event.getAction();
            // Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL, so a cancelled touch also
            // releases the press.
            if (action == 0) {
                tabItem.animatePressDown();
            } else if (action == 1 || action == 3) {
                tabItem.animatePressUp();
            }
        }
        // Called even when the event is null.
        tabItem.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
