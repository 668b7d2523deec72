/*
 * Forwards rotation like ScaleDispatchAdapter, but to EffectParams.gestureListener and built on
 * NoOpGestureAdapter. It overrides both of that class's empty callbacks and adds onRotation.
 */
package app.ui;

public final class ScaleEventAdapter extends NoOpGestureAdapter {

    public final EffectParams listenerHolder;

    public ScaleEventAdapter(EffectParams listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void onRotationEnd(RotationGestureDetector detector) {
        // The angle is read before the null check, so getRotation runs even when no listener
        // exists.
        float angle = detector.getRotation();
        EffectParams.OnGestureListener listener = listenerHolder.gestureListener;
        if (listener != null) {
            listener.onRotationEnd(angle);
        }
    }

    @Override
    public boolean onRotation(RotationGestureDetector detector) {
        float angle = detector.getRotation();
        EffectParams.OnGestureListener listener = listenerHolder.gestureListener;
        if (listener != null) {
            listener.onRotation(angle);
        }
        // Returns true whether or not the listener ran.
        return true;
    }

    @Override
    public void onRotationBegin(RotationGestureDetector detector) {
        EffectParams.OnGestureListener listener = listenerHolder.gestureListener;
        if (listener != null) {
            listener.onRotationBegin(detector);
        }
    }
}
