/*
 * Feeds Android scale gestures to the GestureController's listener. Begin and each step pass the
 * detector, while end passes only its final scale factor.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public final class ScaleGestureAdapter implements ScaleGestureDetector.OnScaleGestureListener {

    public final GestureController dispatcher;

    public ScaleGestureAdapter(GestureController dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        EffectParams.OnGestureListener listener = dispatcher.listener;
        if (listener != null) {
            listener.onScale(detector);
        }
        // Returning true marks the step as handled, so the detector measures the next step from
        // here instead of accumulating.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        EffectParams.OnGestureListener listener = dispatcher.listener;
        if (listener != null) {
            listener.onScaleBegin(detector);
        }
        // True lets the detector continue with the gesture even when there is no listener.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        EffectParams.OnGestureListener listener = dispatcher.listener;
        if (listener != null) {
            listener.onScaleEnd(detector.getScaleFactor());
        }
    }
}
