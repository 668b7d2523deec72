/*
 * Wires a SeekBar to one of two player views chosen by caseIndex and forwards drag events to the
 * player's action bar listener. Progress is divided by 10000 before it is passed on, both for the
 * live preview and for the final value. Starting a drag sets a custom sliding flag and shows
 * controls or a mask; stopping clears the flag before the final position is handed on. Each
 * listener call is skipped when the player has no listener, and an index other than 0 or 1 does
 * nothing.
 */
package app.ui;

import android.widget.SeekBar;

public class SeekBarListener8 implements SeekBar.OnSeekBarChangeListener {
    public Object target;
    // Selects which of the handlers below the callbacks run.
    public final int caseIndex;

    public SeekBarListener8(Object obj, int i) {
        caseIndex = i;
        target = obj;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (caseIndex) {
            case 0: {
                onProgressChanged$0((SeekBarListener8) this, seekBar, i, z);
                break;
            }
            case 1: {
                onProgressChanged$1((SeekBarListener8) this, seekBar, i, z);
                break;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (caseIndex) {
            case 0: {
                onStartTrackingTouch$0((SeekBarListener8) this, seekBar);
                break;
            }
            case 1: {
                onStartTrackingTouch$1((SeekBarListener8) this, seekBar);
                break;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (caseIndex) {
            case 0: {
                onStopTrackingTouch$0((SeekBarListener8) this, seekBar);
                break;
            }
            case 1: {
                onStopTrackingTouch$1((SeekBarListener8) this, seekBar);
                break;
            }
        }
    }

    /**
     * Runs for every progress change, user-driven or not, since the fromUser flag is ignored; e.g.
     * progress 2500 previews at 0.25.
     */
    public static final void onProgressChanged$0(SeekBarListener8 listener, SeekBar seekBar, int i, boolean z) {
        PlayerControls playerControlsListener = ((PlayerControlView3) listener.target).getOnPlayerActionBarListener();
        if (playerControlsListener != null) {
            playerControlsListener.previewSeek((i * 1.0f) / 10000.0f);
        }
    }

    /**
     * Same as case 0, but for PlayerView5 and its LandingControlCallbacks.
     */
    public static final void onProgressChanged$1(SeekBarListener8 listener, SeekBar seekBar, int i, boolean z) {
        LandingControlCallbacks onPlayerActionBarListener = ((PlayerView5) listener.target).getOnPlayerActionBarListener();
        if (onPlayerActionBarListener != null) {
            onPlayerActionBarListener.previewSeek((i * 1.0f) / 10000.0f);
        }
    }

    /**
     * The sliding flag is set before the listener shows controls, and it stays set until
     * onStopTrackingTouch$0 clears it.
     */
    public static final void onStartTrackingTouch$0(SeekBarListener8 listener, SeekBar seekBar) {
        ((PlayerControlView3) listener.target).setCustomSliding(true);
        PlayerControls onPlayerActionBarListener = ((PlayerControlView3) listener.target).getOnPlayerActionBarListener();
        if (onPlayerActionBarListener != null) {
            onPlayerActionBarListener.showControls();
        }
    }

    /**
     * Case 1 sets the sliding flag and calls onMaskShown instead of showControls.
     */
    public static final void onStartTrackingTouch$1(SeekBarListener8 listener, SeekBar seekBar) {
        ((PlayerView5) listener.target).setCustomSliding(true);
        LandingControlCallbacks onPlayerActionBarListener = ((PlayerView5) listener.target).getOnPlayerActionBarListener();
        if (onPlayerActionBarListener != null) {
            onPlayerActionBarListener.onMaskShown();
        }
    }

    public static final void onStopTrackingTouch$0(SeekBarListener8 listener, SeekBar seekBar) {
        ((PlayerControlView3) listener.target).setCustomSliding(false);
        // Reads the final progress, or 0 when the bar is null. Case 0 passes the scaled value to
        // setBrightness; e.g. 7500 gives 0.75.
        int vol = seekBar != null ? seekBar.getProgress() : 0;
        PlayerControls onPlayerActionBarListener = ((PlayerControlView3) listener.target).getOnPlayerActionBarListener();
        if (onPlayerActionBarListener != null) {
            onPlayerActionBarListener.setBrightness((vol * 1.0f) / 10000.0f);
        }
    }

    public static final void onStopTrackingTouch$1(SeekBarListener8 listener, SeekBar seekBar) {
        ((PlayerView5) listener.target).setCustomSliding(false);
        // Case 1 passes the same scaled value to onSeek. onSeek is called once per drag, on
        // release, while onProgressChanged$1 calls previewSeek on each change.
        int vol = seekBar != null ? seekBar.getProgress() : 0;
        LandingControlCallbacks onPlayerActionBarListener = ((PlayerView5) listener.target).getOnPlayerActionBarListener();
        if (onPlayerActionBarListener != null) {
            onPlayerActionBarListener.onSeek((vol * 1.0f) / 10000.0f);
        }
    }
}
