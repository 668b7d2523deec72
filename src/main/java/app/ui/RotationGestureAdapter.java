/*
 * Forwards pan begin, move and end from a GestureEvent to the GestureController's listener. The
 * listener is read afresh on each event, and nothing happens while it is null.
 */
package app.ui;

import gesture.GestureEvent;

public final class RotationGestureAdapter implements PanListener {

    public final GestureController dispatcher;

    public RotationGestureAdapter(GestureController dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onPan(GestureEvent event, float x, float y) {
        EffectParams.OnGestureListener listener = dispatcher.listener;
        if (listener != null) {
            listener.onPan(event, x, y);
        }
    }

    @Override
    public boolean onPanBegin(GestureEvent event) {
        EffectParams.OnGestureListener listener = dispatcher.listener;
        if (listener != null) {
            listener.onPanBegin(event);
        }
        // Returns true even with no listener, so the pan is always accepted.
        return true;
    }

    @Override
    public void onPanEnd(GestureEvent event) {
        EffectParams.OnGestureListener listener = dispatcher.listener;
        if (listener != null) {
            listener.onPanEnd(event);
        }
    }
}
