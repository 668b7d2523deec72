/*
 * Passes TextureView surface callbacks to a player scene. A new Surface wraps each available
 * texture and goes to the callback. On destruction the scene's stored surface is released and
 * cleared, and returning true lets the TextureView release the texture itself.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

class SurfaceTextureHandler(
    val onSurfaceAvailable: (Surface) -> Unit,
    val scene: CameoPlayerScene,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        // A new Surface is created on each call; it is released on destroy only if the callback
        // stored it as the scene's surface.
        onSurfaceAvailable.invoke(Surface(surface))
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        // no op
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        scene.surface?.release()
        scene.surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // no op
    }
}
