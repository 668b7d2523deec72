/*
 * Fires the chain's handlers on a tap: a touch that goes down and up without the raw pointer
 * moving 15px or more on either axis. A move event past that threshold sets moved, and the next up
 * then clears state, releases the optional GestureHelper and reports the event unhandled. The up
 * position is also checked, in case no move event arrived.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

public final class TapAction extends BaseAction4 {

    public GestureHelper gestureDetector;
    public float downX;
    public float downY;
    /**
     * Set by a move past the threshold and cleared by the next up or a cancel.
     */
    public boolean moved;

    @Override
    public final boolean handleEvent(Object... objArr) {
        if (objArr.length <= 0) {
            return false;
        }
        RenderOutput output = this.renderOutput;
        if (output != null && output.gestureEnabled && this.gestureDetector == null) {
            this.gestureDetector = new GestureHelper();
        }
        MotionEvent motionEvent = (MotionEvent) objArr[0];
        RenderOutput trackedOutput = this.renderOutput;
        GestureHelper gestureHandler = this.gestureDetector;
        if (gestureHandler != null) {
            if (gestureHandler.intercept(motionEvent)) {
                return false;
            }
            this.gestureDetector.track(trackedOutput, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case 0:
                // Raw screen coordinates are used, unlike SlideAction's view-relative ones.
                this.downX = motionEvent.getRawX();
                this.downY = motionEvent.getRawY();
                break;
            case 1:
                if (this.moved) {
                    this.moved = false;
                    this.downX = 0.0f;
                    this.downY = 0.0f;
                    if (this.gestureDetector != null) {
                        this.gestureDetector.release(trackedOutput);
                    }
                    return false;
                }
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                // a pointer that travelled 15px or more is not a tap
                if (Math.abs(rawX - this.downX) >= 15.0f || Math.abs(rawY - this.downY) >= 15.0f) {
                    this.moved = false;
                    if (this.gestureDetector != null) {
                        this.gestureDetector.release(trackedOutput);
                    }
                } else if (this.listener != null) {
                    this.listener.onAction(this.actionName, this.chain.handlers);
                    this.downX = 0.0f;
                    this.downY = 0.0f;
                }
                break;
            case 2:
                rawX = motionEvent.getRawX();
                rawY = motionEvent.getRawY();
                if (Math.abs(rawX - this.downX) >= 15.0f || Math.abs(rawY - this.downY) >= 15.0f) {
                    this.moved = true;
                }
                break;
            // Cancel only clears moved; downX and downY keep their values until the next down.
            case 3:
                this.moved = false;
                break;
        }
        // Down, move, cancel and up all return true unless an earlier move already cancelled the
        // tap.
        return true;
    }

    public TapAction(Context context) {
        super(context);
    }
}
