/*
 * Container that lets a downward swipe dismiss its content while keeping the gesture away from its
 * parent. dispatchTouchEvent records the down point and blocks parent interception, hands the
 * gesture back on an upward vertical move, and on release notifies every DismissListener if the
 * downward swipe was long enough. requestDisallowInterceptTouchEvent keeps the parent blocked
 * while dragging.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import java.util.ArrayList;
import java.util.List;

public final class SwipeDismissContainer extends FrameLayout {
    public boolean disallowIntercept;
    /**
     * Minimum downward travel, in raw pixels rather than dp.
     */
    public final int dismissThreshold;
    public boolean dragging;
    public final List<DismissListener> dismissListeners;
    public float touchDownX;
    public float touchDownY;

    public SwipeDismissContainer(Context context) {
        super(context, null);
        this.dismissThreshold = 50;
        this.dismissListeners = new ArrayList<>();
    }

    /**
     * Clears the gesture state and listeners, detaches the container from its parent and drops all
     * of its children.
     */
    public final void reset() {
        this.touchDownX = 0f;
        this.touchDownY = 0f;
        this.dragging = false;
        this.disallowIntercept = false;
        this.dismissListeners.clear();
        ViewParent parent = this.getParent();
        if(parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)parent;
            ViewUtils5.removeFromParent(this, group);
        }

        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        this.removeAllViews();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see every event first; the container's own logic runs afterwards.
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getAction();
        if(action != 0) {
            if(action != 1) {
                // An upward vertical drag hands the gesture back to the parent.
                if(action == 2 && (ev.getRawX() != this.touchDownX || ev.getRawY() != this.touchDownY)
                        && Math.abs(ev.getRawX() - this.touchDownX) < Math.abs(ev.getRawY() - this.touchDownY)
                        && ev.getRawY() < this.touchDownY && !this.disallowIntercept) {
                    // Action 2 is ACTION_MOVE; the hand-back happens only when no child has asked
                    // to block interception.
                    Logger26.logDebug("LiveExtraCardContainer", StringBuilderPool.release(StringBuilderPool.acquire()
                            .append("requestDisallow false, instance = ").append(ev.getRawY() - this.touchDownY)));
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    this.dragging = false;
                }
            }
            else {
                // Action 1 is ACTION_UP. Example: down at y 500 and up at 560 with 10 px of
                // sideways drift dismisses, since 10 < 60 and 60 > 50; an up at 540 does not.
                this.getParent().requestDisallowInterceptTouchEvent(false);
                this.dragging = false;
                // A downward swipe longer than the threshold dismisses.
                if(Math.abs(ev.getRawX() - this.touchDownX) < Math.abs(ev.getRawY() - this.touchDownY) && (ev.getRawY() > this.touchDownY) && ev.getRawY() - this.touchDownY > ((float)this.dismissThreshold)) {
                    for(DismissListener listener : this.dismissListeners) {
                        listener.onDismiss();
                    }
                }
            }
        }
        else {
            // Action 0 is ACTION_DOWN; the event is claimed regardless of the children so that the
            // following move and up events are delivered here.
            this.touchDownX = ev.getRawX();
            this.touchDownY = ev.getRawY();
            this.getParent().requestDisallowInterceptTouchEvent(true);
            this.dragging = true;
            return true;
        }

        return handled;
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // super passes the request up the parent chain; while dragging, a child's release is
        // overridden by asking the parent again to keep blocking.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        this.disallowIntercept = disallowIntercept;
        if(!this.dragging) {
            return;
        }

        if(disallowIntercept) {
            return;
        }

        this.getParent().requestDisallowInterceptTouchEvent(true);
    }
}
