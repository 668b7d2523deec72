/*
 * Forwards each onDimensionsChanged(w, h) to the wrapped VideoShrinkCallback as onCountChanged
 * with both values unchanged.
 */
package app.ui;

/**
 * 将 OnCountChangedListener 适配为 OnDimensionsChangedListener
 */
public final class ShrinkCallbackAdapter implements OnDimensionsChangedListener {
    public final OnCountChangedListener delegate;

    public ShrinkCallbackAdapter(VideoShrinkCallback cb) {
        this.delegate = cb;
    }

    @Override
    public final void onDimensionsChanged(int w, int h) {
        this.delegate.onCountChanged(w, h);
    }
}
