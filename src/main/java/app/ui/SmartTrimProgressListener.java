/*
 * Seek listener that, only when its first argument is 0, posts a SmartTrimSeekAction for the given
 * position through MainThreadRunner.runDelayed with zero delay; other values are ignored.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment;

public final class SmartTrimProgressListener implements RetouchSeekListener {
    public final SmartTrimFragment fragment;

    public SmartTrimProgressListener(SmartTrimFragment smartTrimFragment) {
        this.fragment = smartTrimFragment;
    }

    @Override
    public final void onSeek(int i, long l) {
        if (i != 0) {
            return;
        }
        MainThreadRunner.runDelayed(0L, new SmartTrimSeekAction(this.fragment, l));
    }
}
