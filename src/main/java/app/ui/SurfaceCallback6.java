/*
 * Links the renderer's output Surface to an AlphaGLSurfaceView and its player controller: it
 * stores the Surface and the ready flag on the view, passes the Surface to the controller, and
 * reports the controller's current frame.
 */
package app.ui;

import android.view.Surface;

public final class SurfaceCallback6 implements SurfaceCallback7 {
    public final AlphaGLSurfaceView owner;

    public SurfaceCallback6(AlphaGLSurfaceView owner) {
        this.owner = owner;
    }

    @Override
    public int getCurrentFrame() {
        // Needs setPlayerController to have run first, because playerController is read without a
        // null check.
        return owner.playerController.getCurFrame();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        // An invalid surface is ignored, and the view's current surface and ready flag stay as
        // they were.
        if (!surface.isValid()) {
            return;
        }
        Surface previous = owner.surface;
        if (previous != null) {
            previous.release();
        }
        owner.surface = surface;
        owner.ready = true;
        // A failing setSurface is logged rather than thrown, and the player is resumed either way.
        try {
            owner.playerController.setSurface(owner.surface);
        } catch (Exception e) {
            ViewUtils5.logError(e);
        }
        owner.playerController.resume();
    }
}
