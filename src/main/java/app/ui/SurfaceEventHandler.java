/*
 * Maps surface state codes to engine actions: 1 and 2 send messages 301 and 302 carrying the
 * surface id and log a line, 3 dispatches the host-preview first-frame stage, and any other state
 * is ignored.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

public final class SurfaceEventHandler {
    public final LiveCoreImpl engine;

    public SurfaceEventHandler(LiveCoreImpl engine) {
        this.engine = engine;
    }

    public final void onSurfaceEvent(int state, int surfaceId) {
        if (state == 1) {
            this.engine.sendMessage(301, surfaceId, 0);
            AVLog.ioi("LiveCoreImpl", "MSG_EGL_SURFACE_DESTROYED  from livecore");
        } else if (state == 2) {
            this.engine.sendMessage(302, surfaceId, 0);
            AVLog.ioi("LiveCoreImpl", "MSG_EGL_SURFACE_WILL_BE_CREATED  from livecore");
        } else if (state == 3) {
            LiveEventDispatcher2.instance.onEvent(StreamEventStage.HOST_PREVIEW_FIRST_FRAME);
        }
    }
}
