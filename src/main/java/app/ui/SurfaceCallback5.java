/*
 * Ties the preview player to the surface's lifecycle: a new surface initialises the player only
 * while the player is active, a destroyed surface always releases it, and size changes are
 * ignored.
 */
package app.ui;

import android.view.SurfaceHolder;

public final class SurfaceCallback5 implements SurfaceHolder.Callback {
    public final NlePreviewPlayer2 player;

    public SurfaceCallback5(NlePreviewPlayer2 player) {
        this.player = player;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        NlePreviewPlayer2 nlePreviewPlayer = this.player;
        if (!nlePreviewPlayer.active) {
            return;
        }
        nlePreviewPlayer.initPlayer();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.player.release();
    }
}
