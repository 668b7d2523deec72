/*
 * SeekBar listener that forwards only user-made progress changes to a callback. It also slides an
 * AnimatedSeekBar while the user drags: translationX animates to 0 when touch tracking starts and
 * back to the slider's rtlOffset when it stops. Both animations use the slider's own duration and
 * interpolator.
 */
package app.ui;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Function1<Integer, Unit> progressCallback;
    public final AnimatedSeekBar slider;

    public SeekBarListener(Function1<? super Integer, Unit> function1, AnimatedSeekBar animatedSeekBar) {
        this.progressCallback = (Function1<Integer, Unit>) function1;
        this.slider = animatedSeekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is not forwarded.
        if (fromUser) {
            this.progressCallback.invoke(Integer.valueOf(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        AnimatedSeekBar animatedSeekBar = this.slider;
        // Each animate() call on the same view replaces the running translationX animation, so
        // quick start and stop touches do not stack.
        animatedSeekBar.animate().translationX(0.0f).setDuration(animatedSeekBar.animDuration).setInterpolator(animatedSeekBar.interpolator).start();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        AnimatedSeekBar animatedSeekBar = this.slider;
        animatedSeekBar.animate().translationX(animatedSeekBar.rtlOffset).setDuration(animatedSeekBar.animDuration).setInterpolator(animatedSeekBar.interpolator).start();
    }
}
