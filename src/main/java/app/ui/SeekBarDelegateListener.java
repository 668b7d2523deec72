/*
 * Wraps another OnSeekBarChangeListener. For a NegativeProgressSeekBar, it updates the thumb
 * drawable's state, may vibrate, and then forwards the event to the delegate. Events from any
 * other SeekBar are dropped and never reach the delegate, and a null delegate is allowed.
 */
package app.ui;

import android.widget.SeekBar;

public final class SeekBarDelegateListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar.OnSeekBarChangeListener delegate;

    public SeekBarDelegateListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.delegate = onSeekBarChangeListener;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
        if (seekBar instanceof NegativeProgressSeekBar) {
            // The instanceof check above has already passed, so this cast yields the seek bar
            // itself and the null check below always succeeds.
            NegativeProgressSeekBar actualSeekBar = (NegativeProgressSeekBar) (!(seekBar instanceof NegativeProgressSeekBar) ? null : seekBar);
            if (actualSeekBar != null) {
                NegativeThumbDrawable negativeThumbDrawable = actualSeekBar.getNegativeThumbDrawable();
                if (negativeThumbDrawable != null) {
                    // The thumb shows the bar's actual progress when getShowActualProgress is set,
                    // and the raw callback progress otherwise.
                    negativeThumbDrawable.displayProgress = actualSeekBar.getShowActualProgress() ? actualSeekBar.getActualProgress() : progress;
                }
                if (actualSeekBar.vibrateEnabled) {
                    int[] progressDots = actualSeekBar.getProgressDots();
                    // Vibrates when progress lands on a progress dot, on 0, or on maxProgress
                    // minus minProgress. For example, with min -50 and max 50 the top end is 100.
                    // isFromUser is not checked, so programmatic changes vibrate too.
                    if ((progressDots != null && ArrayUtils.indexOf(progress, progressDots) >= 0) || progress == 0 || progress == actualSeekBar.maxProgress - actualSeekBar.minProgress) {
                        // A new VibratorHelper2 is created for each matching event.
                        new VibratorHelper2(actualSeekBar.getContext()).playPattern(0);
                    }
                }
                SeekBar.OnSeekBarChangeListener delegateKnobLevel = this.delegate;
                if (delegateKnobLevel != null) {
                    delegateKnobLevel.onProgressChanged(seekBar, progress, isFromUser);
                }
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar instanceof NegativeProgressSeekBar) {
            NegativeProgressSeekBar actualSeekBar = (NegativeProgressSeekBar) (!(seekBar instanceof NegativeProgressSeekBar) ? null : seekBar);
            if (actualSeekBar != null) {
                NegativeThumbDrawable negativeThumbDrawable = actualSeekBar.getNegativeThumbDrawable();
                if (negativeThumbDrawable != null) {
                    // Marks the thumb as being touched for the length of the drag.
                    // onStopTrackingTouch clears the mark.
                    negativeThumbDrawable.touching = true;
                }
                SeekBar.OnSeekBarChangeListener delegateKnobLevel = this.delegate;
                if (delegateKnobLevel != null) {
                    delegateKnobLevel.onStartTrackingTouch(seekBar);
                }
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar instanceof NegativeProgressSeekBar) {
            NegativeProgressSeekBar actualSeekBar = (NegativeProgressSeekBar) (!(seekBar instanceof NegativeProgressSeekBar) ? null : seekBar);
            if (actualSeekBar != null) {
                NegativeThumbDrawable negativeThumbDrawable = actualSeekBar.getNegativeThumbDrawable();
                if (negativeThumbDrawable != null) {
                    negativeThumbDrawable.touching = false;
                }
                SeekBar.OnSeekBarChangeListener delegateKnobLevel = this.delegate;
                if (delegateKnobLevel != null) {
                    delegateKnobLevel.onStopTrackingTouch(seekBar);
                }
            }
        }
    }
}
