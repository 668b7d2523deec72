/*
 * Wraps an optional seek bar listener and forwards each callback only when a delegate is set.
 */
package app.ui;

import android.widget.SeekBar;

public final class SeekBarListenerWrapper implements SeekBar.OnSeekBarChangeListener {

    public final SeekBar.OnSeekBarChangeListener delegate;

    public SeekBarListenerWrapper(SeekBar.OnSeekBarChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (delegate != null) {
            delegate.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (delegate != null) {
            delegate.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Before and after calls on ActivityLifecycleTracker2 bracket the stop even when there is
        // no delegate. If the delegate throws, the after call is skipped.
        ActivityLifecycleTracker2.beforeStopTracking(seekBar);
        if (delegate != null) {
            delegate.onStopTrackingTouch(seekBar);
        }
        ActivityLifecycleTracker2.afterStopTracking(seekBar);
    }
}
