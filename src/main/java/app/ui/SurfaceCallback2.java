/*
 * Tracks the video view's surface for a MediaBoxController. When a surface becomes available, it
 * stores a Surface in the host's playerSurface. For a SurfaceView on API 33 and above that Surface
 * comes from a SurfaceControl layer; in every other case it comes from the view wrapper. It then
 * restarts playback if the host's playState is 4. When the surface is destroyed, the host's
 * surface layer is cleared; size changes and texture updates are ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

public final class SurfaceCallback2 implements SurfaceTextureCallback {
    public final MediaBoxController host;

    public SurfaceCallback2(MediaBoxController host) {
        this.host = host;
    }

    @Override
    public void onSurfaceDestroyed() {
        MediaBoxController box = host;
        if (LocalTestConfig2.IS_LOCAL_TEST) {
            StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("<onSurfaceDestroyed>, ").append(box.describe()));
        }
        host.clearSurfaceLayer();
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        // no-op
    }

    @Override
    public void onSurfaceAvailable(int width, int height) {
        MediaBoxController box = host;
        if (LocalTestConfig2.IS_LOCAL_TEST) {
            StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("<onSurfaceAvailable>, ").append(box.describe()).append(", w:").append(width).append(", h:").append(height));
        }
        MediaBoxController self = host;
        View videoView = self.videoView;
        // Views that are neither a SurfaceView nor a TextureView leave playerSurface as it was.
        if (videoView instanceof SurfaceView) {
            SurfaceView texture = (SurfaceView) videoView;
            // On API 33 and above, the Surface is built from the layer that getSurfaceLayer
            // returns rather than taken from the wrapper.
            if (Build.VERSION.SDK_INT >= 33) {
                SurfaceControl surface = self.getSurfaceLayer(texture);
                self.playerSurface = new Surface(surface);
            } else {
                self.playerSurface = self.videoViewWrapper.getSurface();
            }
        } else if (videoView instanceof TextureView) {
            self.playerSurface = self.videoViewWrapper.getSurface();
        }
        MediaBoxController current = host;
        // Only playState 4 triggers playVideo; in any other state the new surface is just stored.
        if (current.playState == 4) {
            current.playVideo("surfaceAvailable");
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // no-op
    }
}
