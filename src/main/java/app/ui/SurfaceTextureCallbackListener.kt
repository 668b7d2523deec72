/*
 * Logs when the TextureView's SurfaceTexture becomes available and then passes it to the callback;
 * size changes and frame updates are ignored.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.TextureView

class SurfaceTextureCallbackListener(private val callback: (SurfaceTexture) -> Unit) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        AiChatLogger2.d("AiChatGuideDialogScene", "onSurfaceTextureAvailable")
        callback.invoke(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) { }
    /**
     * Returning true lets the TextureView release the texture on destruction.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { }
}
