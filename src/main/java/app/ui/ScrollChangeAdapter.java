/*
 * Turns every scroll change of a view into a reportVisibleFonts call on the callback's layout,
 * ignoring the scroll positions.
 */
package app.ui;

import android.view.View;

public final class ScrollChangeAdapter implements View.OnScrollChangeListener {
    public final ScrollChangeCallback callback;

    public ScrollChangeAdapter(ScrollChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2,
                                     int i3, int i4) {
        ((ScrollCallbackImpl) callback).delegate.reportVisibleFonts();
    }
}
