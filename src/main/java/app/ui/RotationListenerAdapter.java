/*
 * Forwards pan begin, move and end to EffectParams.gestureListener. The forwarding matches
 * RotationGestureAdapter, but the listener comes from an EffectParams instead of a
 * GestureController.
 */
package app.ui;

import gesture.GestureEvent;

public final class RotationListenerAdapter implements PanListener {

    public final EffectParams listenerHolder;

    public RotationListenerAdapter(EffectParams listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void onPan(GestureEvent event, float x, float y) {
        // Read per event, so a listener that is set or cleared later takes effect at once.
        EffectParams.OnGestureListener listener = listenerHolder.gestureListener;
        if (listener != null) {
            listener.onPan(event, x, y);
        }
    }

    @Override
    public boolean onPanBegin(GestureEvent event) {
        EffectParams.OnGestureListener listener = listenerHolder.gestureListener;
        if (listener != null) {
            listener.onPanBegin(event);
        }
        // True whether or not a listener exists, so the pan always proceeds.
        return true;
    }

    @Override
    public void onPanEnd(GestureEvent event) {
        EffectParams.OnGestureListener listener = listenerHolder.gestureListener;
        if (listener != null) {
            listener.onPanEnd(event);
        }
    }
}
