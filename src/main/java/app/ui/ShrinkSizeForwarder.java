/*
 * Adapts OnDimensionsChangedListener to OnCountChangedListener, forwarding width and height
 * unchanged to the ShrinkSizeAdapter given at construction.
 */
package app.ui;

public final class ShrinkSizeForwarder implements OnDimensionsChangedListener {

    public final OnCountChangedListener delegate;

    public ShrinkSizeForwarder(ShrinkSizeAdapter adapter) {
        this.delegate = adapter;
    }

    @Override
    public final void onDimensionsChanged(int width, int height) {
        delegate.onCountChanged(width, height);
    }
}
