/*
 * Connects a TextureView's surface lifecycle to the shared PDP player reached through
 * SeaPdpPlayerController. When the texture becomes available, it wraps it in a Surface stored on
 * the controller and refits the player view to the video size. It reports the mute state to the
 * window and gives the surface to the player. Depending on playWhenReady, it then either prepares
 * the player and reports not playing, or tracks a play start and reports playing. Size changes
 * notify the window and refit the video, and destruction releases both the Surface and the
 * texture.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.ISeaPdpMediaControlService;

public final class SeaPdpSurfaceListener implements TextureView.SurfaceTextureListener {
    public final SeaPdpPlayerController controller;

    public SeaPdpSurfaceListener(SeaPdpPlayerController controller) {
        this.controller = controller;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i2, int i3) {
        SeaPdpPlayerController playerController = this.controller;
        // The controller keeps this Surface so onSurfaceTextureDestroyed can release it later, so
        // it has to be stored before the player gets it.
        playerController.surface = new Surface(surfaceTexture);
        // The new texture width and height are passed first, followed by the first and second
        // values of videoSize, to size playerView.
        SeaPdpPlayerController.fitVideoSize(i2, i3, ((Number) playerController.videoSize.getFirst()).intValue(), ((Number) playerController.videoSize.getSecond()).intValue(), playerController.playerView);
        BaseWindow baseWindow = playerController.window;
        if (baseWindow != null) {
            MediaPlayer2 player = SeaPdpPlayerController.getPlayer();
            baseWindow.trackVisibilityChange(player != null && player.isMute());
        }
        MediaPlayer2 surfacePlayer = SeaPdpPlayerController.getPlayer();
        if (surfacePlayer != null) {
            surfacePlayer.setSurface(playerController.surface);
        }
        // Without playWhenReady, the player is only prepared and the media control service is told
        // the window is not playing. The early return skips the play-start tracking below.
        if (!playerController.playWhenReady) {
            MediaPlayer2 player2 = SeaPdpPlayerController.getPlayer();
            if (player2 != null) {
                player2.prepare();
            }
            ISeaPdpMediaControlService mediaControlService = playerController.getMediaControlService();
            if (mediaControlService != null) {
                mediaControlService.notifyPlayState(playerController.windowTag, false, null);
            }
            return;
        }
        BaseWindow playingWindow = playerController.window;
        if (playingWindow != null) {
            playingWindow.trackPlayStart();
        }
        ISeaPdpMediaControlService mediaControlService2 = playerController.getMediaControlService();
        if (mediaControlService2 != null) {
            mediaControlService2.notifyPlayState(playerController.windowTag, true, null);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Surface surface = this.controller.surface;
        if (surface != null) {
            surface.release();
        }
        surfaceTexture.release();
        // Both the controller's Surface and the texture are released here. Returning true signals
        // that no more rendering into the texture follows this call.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i2, int i3) {
        MiniWindowView miniWindowView = this.controller.window;
        if (miniWindowView != null) {
            // The window hears about the new size first, then the video is refit with the same
            // fitVideoSize call used when the texture became available.
            miniWindowView.onWindowSizeChanged(i2, i3);
        }
        SeaPdpPlayerController.fitVideoSize(i2, i3, ((Number) this.controller.videoSize.getFirst()).intValue(), ((Number) this.controller.videoSize.getSecond()).intValue(), this.controller.playerView);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // While playWhenReady is false, every new frame mutes the player, which keeps a prepared
        // but not-started video silent.
        if (!this.controller.playWhenReady) {
            MediaPlayer2 player = SeaPdpPlayerController.getPlayer();
            if (player != null) {
                player.mute();
            }
        }
    }
}
