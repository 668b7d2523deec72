/*
 * A Runnable that sets an inactive wrapper's SurfaceView to INVISIBLE (4) when its last
 * render-thread position is empty or centered left of the screen width. The position comes from a
 * hidden SurfaceView field read by reflection, and a failed read skips hiding. A trace span wraps
 * the work, and throwables are logged or rethrown according to LogExceptionHelper.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;

import com.ss.android.ugc.playerkit.videoview.SurfaceViewWrapper;

import java.lang.reflect.Field;

public final class SurfaceViewHideTask implements Runnable {
    public final SurfaceViewWrapper wrapper;

    public SurfaceViewHideTask(SurfaceViewWrapper surfaceViewWrapper) {
        this.wrapper = surfaceViewWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Rect rect;
        TraceLogger.begin("SurfaceViewWrapper@341d.<field>$2");
        try {
            SurfaceView surfaceView = this.wrapper.surfaceView;
            if (surfaceView != null && !this.wrapper.active) {
                try {
                    Field declaredField = SurfaceView.class.getDeclaredField("mRTLastReportedPosition");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(surfaceView);
                    rect = obj instanceof Rect ? (Rect) obj : null;
                } catch (Exception unused) {
                    rect = null;
                }
                if (rect != null) {
                    // An empty rect such as (0,0,0,0) hides the view without the center test.
                    if (rect.isEmpty() || rect.centerX() < ScreenSizeUtils.getScreenWidth(surfaceView.getContext())) {
                        ViewHelper.setViewVisibility(surfaceView, 4);
                    }
                }
            }
        } catch (Throwable th) {
            if (!LogExceptionHelper.shouldLog(th)) {
                throw th;
            }
        }
        TraceLogger.end("SurfaceViewWrapper@341d.<field>$2");
    }
}
