/*
 * A Runnable for an inactive wrapper whose SurfaceView's last render-thread position is centered
 * left of the screen width. It forces a redraw by setting the view GONE and then VISIBLE. The
 * position comes from a hidden SurfaceView field read by reflection, and a failed read skips the
 * reset. Unlike SurfaceViewHideTask, it has no separate empty-rect case: a (0,0,0,0) rect has
 * center 0 and is reset too.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;

import com.ss.android.ugc.playerkit.videoview.SurfaceViewWrapper;

import java.lang.reflect.Field;

public final class SurfaceViewResetTask implements Runnable {
    public final SurfaceViewWrapper wrapper;

    public SurfaceViewResetTask(SurfaceViewWrapper surfaceViewWrapper) {
        this.wrapper = surfaceViewWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Rect rect;
        TraceLogger.begin("SurfaceViewWrapper@341d.<field>$3");
        try {
            SurfaceView surfaceView = this.wrapper.surfaceView;
            // A null view or an active wrapper means no reset.
            if (surfaceView != null && !this.wrapper.active) {
                try {
                    Field declaredField = SurfaceView.class.getDeclaredField("mRTLastReportedPosition");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(surfaceView);
                    rect = obj instanceof Rect ? (Rect) obj : null;
                } catch (Exception unused) {
                    rect = null;
                }
                if (rect != null && rect.centerX() < ScreenSizeUtils.getScreenWidth(surfaceView.getContext())) {
                    // Only the log line depends on PlayerLog.enabled; the reset happens either
                    // way.
                    if (PlayerLog.enabled) {
                        PlayerLog.log("SurfaceView", "SurfaceViewWrapper, abnormal case, unselected SurfaceView still on screen, try set gone/visible");
                    }
                    ViewHelper.setViewVisibility(surfaceView, 8);
                    ViewHelper.setViewVisibility(surfaceView, 0);
                }
            }
        } catch (Throwable th) {
            if (!LogExceptionHelper.shouldLog(th)) {
                throw th;
            }
        }
        TraceLogger.end("SurfaceViewWrapper@341d.<field>$3");
    }
}
