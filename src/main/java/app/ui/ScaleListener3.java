/*
 * Scale listener for the handler's ScaleGestureDetector that passes each scale step to the
 * dispatcher's current scale consumer.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public final class ScaleListener3 extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final GestureHandler2 gestureHandler;

    public ScaleListener3(GestureHandler2 gestureHandler2) {
        this.gestureHandler = gestureHandler2;
    }

    /**
     * Returning false leaves the step unhandled, so the detector keeps building up the scale
     * change until a consumer accepts it; begin and end keep the base listener's defaults.
     */
    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        GestureConsumer scaleConsumer = this.gestureHandler.dispatcher.scaleConsumer;
        if (scaleConsumer == null) {
            return false;
        }
        if (!scaleConsumer.canConsume()) {
            return false;
        }
        scaleConsumer.onScale(scaleGestureDetector);
        return true;
    }
}
