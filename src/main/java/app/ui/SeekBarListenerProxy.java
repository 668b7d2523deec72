/*
 * Forwards each SeekBar callback to the owning view's current PlayerProgressListener. The listener
 * is looked up fresh on every call, so a listener swapped in later still receives events, and
 * arguments pass through unchanged.
 */
package app.ui;

import android.widget.SeekBar;

public final class SeekBarListenerProxy implements SeekBar.OnSeekBarChangeListener {
    public final LandscapeSeekBarView owner;
    public SeekBarListenerProxy(LandscapeSeekBarView view) { this.owner = view; }
    @Override
    public final void onStartTrackingTouch(SeekBar s) {
        PlayerProgressListener l = owner.getMOnSeekBarChangeListener();
        // When no listener is set, the callback is dropped silently.
        if (l != null) l.onStartTrackingTouch(s);
    }
    @Override
    public final void onStopTrackingTouch(SeekBar s) {
        PlayerProgressListener l = owner.getMOnSeekBarChangeListener();
        if (l != null) l.onStopTrackingTouch(s);
    }
    @Override
    public final void onProgressChanged(SeekBar s, int progress, boolean user) {
        PlayerProgressListener l = owner.getMOnSeekBarChangeListener();
        if (l != null) l.onProgressChanged(s, progress, user);
    }
}
