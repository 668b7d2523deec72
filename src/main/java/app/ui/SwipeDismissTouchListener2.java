/*
 * Turns vertical touches on the text-to-image panel into dismiss and expand actions. The start Y
 * and dismissed flag live in holder objects passed in, so they persist between events.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeDismissTouchListener2 implements View.OnTouchListener {
    public final MovementScore startY;
    public final TextToImageEditScene2 scene;
    public final BooleanHolder dismissed;

    public SwipeDismissTouchListener2(MovementScore movementScore, TextToImageEditScene2 textToImageEditScene2, BooleanHolder booleanHolder) {
        this.startY = movementScore;
        this.scene = textToImageEditScene2;
        this.dismissed = booleanHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Returning true on ACTION_DOWN (0) keeps the rest of the gesture coming to this listener.
        if (action == 0) {
            this.startY.element = motionEvent.getY();
            return true;
        }
        if (action != 1) {
            // A downward swipe of more than 50px dismisses the panel
            if (action == 2 && motionEvent.getY() - this.startY.element > 50.0f) {
                this.scene.dismissPanel();
                this.dismissed.element = true;
                return false;
            }
            return false;
        }
        // On ACTION_UP (1), a tap with no swipe toggles the panel: a collapsed panel expands and
        // an expanded one dismisses.
        if (!this.dismissed.element) {
            if (!this.scene.getPanelCallback().isExpanded()) {
                this.scene.expandPanel();
            } else {
                this.scene.dismissPanel();
            }
        }
        // The flag resets only on ACTION_UP, so the next gesture starts clean.
        this.dismissed.element = false;
        return false;
    }
}
