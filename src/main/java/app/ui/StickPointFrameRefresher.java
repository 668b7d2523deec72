/*
 * Refresh adapter that turns each refresh call into a frame request on the wrapped stick-point
 * frame manager, always with the fixed flags false, true, false.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.StickPointGetVideoFrameManager;

public final class StickPointFrameRefresher implements Refreshable3 {

    public final StickPointGetVideoFrameManager frameManager;

    public StickPointFrameRefresher(StickPointGetVideoFrameManager manager) {
        this.frameManager = manager;
    }

    @Override
    public final void refresh() {
        frameManager.requestFrames(false, true, false);
    }
}
