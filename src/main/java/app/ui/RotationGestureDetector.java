/*
 * Detects rotation of a multi-pointer gesture on top of GestureDetectorBase and reports it to a
 * RotationListener. For code 5, onTouchUpdate resets state, keeps a copy of the event as the
 * reference and updates the focus. For code 2, onTouchAction reports the angle; for codes 3 and 6
 * it ends the gesture and resets.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

import qon.GestureDetectorBase;

public final class RotationGestureDetector extends GestureDetectorBase {
    public final RotationListener listener;
    public boolean inProgress;
    public float focusY;
    public boolean rotationEnabled;
    public float focusX;

    public RotationGestureDetector(Context context, RotationListener rotationListener) {
        super(context);
        this.listener = rotationListener;
        this.rotationEnabled = true;
    }

    @Override // qon.GestureDetectorBase
    public final void reset() {
        super.reset();
        this.inProgress = false;
    }

    @Override // qon.GestureDetectorBase
    public final void update(MotionEvent motionEvent) {
        super.update(motionEvent);
        int pointerCount = motionEvent.getPointerCount();
        int action = motionEvent.getAction() & 255;
        // On ACTION_POINTER_UP the lifted pointer is left out of the sums
        int actionIndex = (action == 6) ? motionEvent.getActionIndex() : -1;
        float f = 0.0f;
        float f2 = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            if (actionIndex != i) {
                f += motionEvent.getX(i);
                f2 += motionEvent.getY(i);
            }
        }
        // Example: with three pointers at x 0, 100 and 200 while index 2 lifts, focusX = (0 + 100)
        // / 2 = 50.
        float f3 = actionIndex >= 0 ? pointerCount - 1 : pointerCount;
        this.focusX = f / f3;
        this.focusY = f2 / f3;
    }

    public final float getRotation() {
        // This is the current vector's angle minus the previous one's, in radians; for example,
        // previous (1, 0) and current (0, 1) give about 1.5708. The difference is not wrapped, so
        // it can lie anywhere in (-2π, 2π).
        return (float) (Math.atan2(this.currY, this.currX) - Math.atan2(this.prevY, this.prevX));
    }

    @Override // qon.GestureDetectorBase
    public final void onTouchAction(MotionEvent motionEvent, int i) {
        if (i != 2) {
            if (i != 3) {
                if (i == 6) {
                    update(motionEvent);
                    if (!this.inProgress) {
                        this.listener.onRotationEnd(this);
                    }
                    reset();
                    return;
                }
                return;
            }
            if (!this.inProgress) {
                this.listener.onRotationEnd(this);
            }
            reset();
            return;
        }
        update(motionEvent);
        // An update is reported only while the length ratio exceeds 0.67, so 180 / 300 = 0.6 is
        // skipped. When onRotate returns true, the reference event is recycled and replaced by a
        // copy of this one, so the next angle is measured from here.
        if (this.currLength / this.prevLength > 0.67f && this.listener.onRotate(this)) {
            this.prevEvent.recycle();
            this.prevEvent = MotionEvent.obtain(motionEvent);
        }
    }

    @Override // qon.GestureDetectorBase
    public final void onTouchUpdate(MotionEvent motionEvent, int i) {
        if (i != 2) {
            if (i == 5) {
                reset();
                this.prevEvent = MotionEvent.obtain(motionEvent);
                update(motionEvent);
                // isValidGesture is consulted only when rotationEnabled is set; otherwise
                // inProgress keeps the false value that reset gave it.
                if (this.rotationEnabled) {
                    this.inProgress = isValidGesture(motionEvent);
                }
                if (!this.inProgress) {
                    this.listener.onRotationBegin(this);
                    this.gestureStarted = true;
                    return;
                }
                return;
            }
            return;
        } else if (!this.inProgress) {
            return;
        } else {
            if (this.rotationEnabled) {
                this.inProgress = isValidGesture(motionEvent);
            }
            if (!this.inProgress) {
                this.listener.onRotationBegin(this);
                this.gestureStarted = true;
            }
        }
    }
}
