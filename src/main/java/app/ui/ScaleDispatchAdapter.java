/*
 * Passes rotation events from a RotationGestureDetector to the GestureController's listener. The
 * end and each rotation step hand over only the angle from getRotation, while begin hands over the
 * detector itself.
 */
package app.ui;

public final class ScaleDispatchAdapter implements RotationListener {

    public final GestureController controller;

    public ScaleDispatchAdapter(GestureController controller) {
        this.controller = controller;
    }

    @Override
    public void onRotationEnd(RotationGestureDetector detector) {
        // A null listener drops the event, and the detector is not queried.
        EffectParams.OnGestureListener listener = controller.listener;
        if (listener != null) {
            listener.onRotationEnd(detector.getRotation());
        }
    }

    @Override
    public boolean onRotation(RotationGestureDetector detector) {
        EffectParams.OnGestureListener listener = controller.listener;
        if (listener != null) {
            listener.onRotation(detector.getRotation());
        }
        // Always true, so each step counts as handled whether or not a listener exists.
        return true;
    }

    @Override
    public void onRotationBegin(RotationGestureDetector detector) {
        EffectParams.OnGestureListener listener = controller.listener;
        if (listener != null) {
            listener.onRotationBegin(detector);
        }
    }
}
