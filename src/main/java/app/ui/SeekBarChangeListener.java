/*
 * Relays seek bar events to the size mapper. Each progress change becomes a handler message that
 * ProgressMessageHandler2 turns into a text size, and the rollbar listener runs after a drag only
 * if the drag changed the progress.
 */
package app.ui;

import android.os.Handler;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarSizeMapper sizeMapper;
    /**
     * Progress recorded when a touch drag begins, compared again when the drag ends.
     */
    public int startProgress;

    public SeekBarChangeListener(SeekBarSizeMapper seekBarSizeMapper) {
        sizeMapper = seekBarSizeMapper;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SeekBarSizeMapper seekBarSizeMapper = sizeMapper;
        // Posts only while a sizer is attached; the message uses what 0 and carries the progress
        // in arg1.
        if (seekBarSizeMapper.textSizer != null) {
            Handler handler = seekBarSizeMapper.handler;
            ViewUtils5.postMessage(handler, handler.obtainMessage(0, progress, 0));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        startProgress = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // For example, a drag that starts at 40 and ends back at 40 does not invoke the listener.
        if (startProgress != seekBar.getProgress()) {
            Function0<Unit> rollbarFunction = sizeMapper.rollbarListener;
            if (rollbarFunction != null) {
                rollbarFunction.invoke();
            }
        }
    }
}
