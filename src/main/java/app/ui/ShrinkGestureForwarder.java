/*
 * Adapts OnPointMovedListener to OffsetChangeListener by forwarding each point move unchanged to
 * the ShrinkGestureAdapter given at construction.
 */
package app.ui;

public final class ShrinkGestureForwarder implements OnPointMovedListener {

    public final OffsetChangeListener target;

    public ShrinkGestureForwarder(ShrinkGestureAdapter adapter) {
        this.target = adapter;
    }

    @Override
    public final void onPointMoved(float x, float y) {
        target.onOffsetChanged(x, y);
    }
}
