/*
 * Forwards each onPointMoved(x, y) to the wrapped VideoShrinkListener as onOffsetChanged, with
 * coordinates unchanged.
 */
package app.ui;

/**
 * OffsetChangeListener → OnPointMovedListener 适配器
 */
public final class ShrinkListenerAdapter implements OnPointMovedListener {
    public final OffsetChangeListener listener;

    public ShrinkListenerAdapter(VideoShrinkListener l) {
        this.listener = l;
    }

    @Override
    public final void onPointMoved(float x, float y) {
        this.listener.onOffsetChanged(x, y);
    }
}
