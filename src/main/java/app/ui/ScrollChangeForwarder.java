package app.ui;

import android.view.View;

/** Forwards scroll changes to the color picker so it can report newly visible colors. */
public final class ScrollChangeForwarder implements View.OnScrollChangeListener {
    public final ScrollCallback3 delegate;

    public ScrollChangeForwarder(ScrollCallback3 delegate) {
        this.delegate = delegate;
    }

    /**
     * The cast requires the delegate to be a ScrollOwnerAdapter. Any other ScrollCallback3 throws
     * ClassCastException on the first scroll.
     */
    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldX, int oldY) {
        ((ScrollOwnerAdapter) delegate).owner.notifyVisibleColors();
    }
}
