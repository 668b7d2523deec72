/*
 * Touch handler that pauses ShareHeadPanelPopup's auto-close: down and move mark the panel
 * touched, and release clears the flags and restarts the full dismissDelay countdown.
 */
package app.ui;

import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ShareHeadPanelTouchListener implements TouchEventListener {
    public final ShareHeadPanelPopup panel;

    @Override // app.ui.TouchEventListener
    public final void onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 0 is ACTION_DOWN, 1 ACTION_UP and 2 ACTION_MOVE; other actions such as cancel change
        // nothing, so touched keeps its last value.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return;
                }
                this.panel.touched = true;
                return;
            }
            this.panel.touched = false;
            long delay = this.panel.dismissDelay;
            // A release at 30000 sets dismissAt to 35000 and reposts dismissRunnable on
            // layoutContainer; nothing is posted when the container is null.
            this.panel.dismissAt = System.currentTimeMillis() + delay;
            this.panel.pressed = false;
            LinearLayout layout = this.panel.layoutContainer;
            if (layout != null) {
                HandlerHook.viewPostDelay(layout, this.panel.dismissRunnable, delay);
                return;
            }
            return;
        }
        this.panel.touched = true;
        this.panel.pressed = true;
    }

    public ShareHeadPanelTouchListener(ShareHeadPanelPopup shareHeadPanelPopup) {
        this.panel = shareHeadPanelPopup;
    }
}
