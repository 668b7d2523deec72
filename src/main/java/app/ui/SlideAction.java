/*
 * Fires the chain's handlers when a touch sequence ends after travelling at least a configured
 * distance in a configured direction. Each call to handleEvent re-reads direction and distance
 * from params, records the start point on a down event and measures on up or cancel. An optional
 * GestureHelper, created only when the render output enables gestures, may intercept events and is
 * released when a slide falls short.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

public final class SlideAction extends BaseAction4 {

    /**
     * Direction and distance are overwritten from params on every event when params are present.
     */
    public String direction = "up";
    public int distance = 0;


    public float startX;
    public float startY;

    public GestureHelper gestureHelper;

    @Override
    public final boolean handleEvent(Object... objArr) {
        if (objArr.length <= 0) {
            return false;
        }
        if (this.params != null) {
            // An empty value maps to "all"; a missing key becomes the text "null", which matches
            // no case below and is measured like "all".
            this.direction = TextUtils.isEmpty(String.valueOf(this.params.get("direction"))) ? "all" : String.valueOf(this.params.get("direction"));
            this.distance = NumberUtils.parseIntOr(String.valueOf(this.params.get("distance")), 0);
        }
        if (this.renderOutput != null && this.renderOutput.gestureEnabled && this.gestureHelper == null) {
            this.gestureHelper = new GestureHelper();
        }
        MotionEvent motionEvent = (MotionEvent) objArr[0];
        RenderOutput output = this.renderOutput;
        GestureHelper gestureHandler = this.gestureHelper;
        if (gestureHandler != null) {
            if (gestureHandler.intercept(motionEvent)) {
                return false;
            }
            this.gestureHelper.track(output, motionEvent);
        }
        switch (motionEvent.getAction()) {
            // Action 0 is a down event: remember where the slide began.
            case 0:
                this.startX = motionEvent.getX();
                this.startY = motionEvent.getY();
                return true;
            // Actions 1 and 3, up and cancel, both end the slide and are measured.
            case 1:
            case 3:
                float endX = motionEvent.getX();
                float endY = motionEvent.getY();
                // A zero threshold with a listener fires straight away without measuring.
                if (this.distance == 0 && this.listener != null) {
                    this.listener.onAction(this.actionName, this.chain.handlers);
                } else {
                    int dx = DisplayUtils.pxToDp(endX - this.startX, context);
                    int dy = DisplayUtils.pxToDp(endY - this.startY, context);
                    int distance;

                    // distance in dp travelled along the configured direction
                    switch (this.direction) {
                        case "up":
                            distance = -dy;
                            break;
                        case "down":
                            distance = dy;
                            break;
                        case "left":
                            distance = -dx;
                            break;
                        case "right":
                            distance = dx;
                            break;
                        case "all":
                        default:
                            // Straight-line length, e.g. dx 30 and dy 40 give 50.
                            distance = (int) Math.abs(Math.sqrt(Math.pow(dx, 2.0d) + Math.pow(dy, 2.0d)));
                            break;
                    }
                    // For "up", a change in dy from 0 to -80 gives distance 80, which passes a
                    // threshold of 60. Shorter slides release the helper and report the event
                    // unhandled.
                    if (distance < this.distance) {
                        if (this.gestureHelper != null) {
                            this.gestureHelper.release(output);
                        }
                        return false;
                    } else if (this.listener != null) {
                        this.startX = 0.0f;
                        this.startY = 0.0f;
                        this.listener.onAction(this.actionName, this.chain.handlers);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public SlideAction(Context context) {
        super(context);
    }
}
