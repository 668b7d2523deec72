/*
 * Task continuation that starts a module's media player once the preceding task has finished
 * successfully with a non-negative integer result.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ss.android.ugc.aweme.mediaplayer.MediaPlayerModule;

public final class StartPlaybackTask implements TaskContinuation {
    public final MediaPlayerModule player;
    public final SurfaceTexture texture;

    public StartPlaybackTask(MediaPlayerModule mediaPlayerModule, SurfaceTexture surfaceTexture) {
        this.player = mediaPlayerModule;
        this.texture = surfaceTexture;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        MediaPlayerModule player = this.player;
        SurfaceTexture texture = this.texture;
        player.getClass();
        TraceLogger.begin("MediaPlayerModule@3962.startDirectly$3L");
        // Cancelled, faulted or negative results skip playback and return null; otherwise the
        // method returns Boolean.TRUE. The result must be an Integer, or the cast throws.
        if (!task.isCancelled() && !task.isFaulted() && ((Integer) task.getResult()).intValue() >= 0) {
            Surface surface = new Surface(texture);
            player.mediaPlayer.start();
            surface.release();
            Boolean trueSignal = Boolean.TRUE;
            TraceLogger.end("MediaPlayerModule@3962.startDirectly$3L");
            return trueSignal;
        }
        // Both paths end the trace section begun above before returning.
        TraceLogger.end("MediaPlayerModule@3962.startDirectly$3L");
        return null;
    }
}
