/*
 * Genius sequencer bound to a container view; it keeps a reference to that container and reports
 * the fixed log tag "ScreenShotAnimationExecutor".
 */
package app.ui;

import android.view.ViewGroup;

public final class ScreenShotAnimationExecutor extends GeniusSequencer {
    public final ViewGroup container;
    public final String executorTag;

    @Override
    public final String getLogTag() {
        return this.executorTag;
    }

    public ScreenShotAnimationExecutor(ViewGroup viewGroup, GeniusLayer geniusLayer, GeniusViewFactory geniusViewFactory) {
        super(viewGroup, geniusLayer, geniusViewFactory);
        this.container = viewGroup;
        this.executorTag = "ScreenShotAnimationExecutor";
    }
}
