/*
 * SurfaceTextureHelper built with true, whose handlerExit hook is overridden to do nothing.
 */
package app.ui;

import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;

public final class SurfaceTextureHelperNoExit extends SurfaceTextureHelper {
    public SurfaceTextureHelperNoExit(Handler handler) {
        super(handler, true);
    }

    @Override
    public void handlerExit() {
    }
}
