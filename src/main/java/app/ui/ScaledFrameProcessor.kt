/*
 * Copies each RGBA frame into a bitmap, scales it with target size 256, and passes the result to
 * the callback. A null buffer passes null.
 */
package app.ui

import android.graphics.Bitmap
import java.nio.ByteBuffer

class ScaledFrameProcessor(
    private val onBitmap: (Bitmap?) -> Unit,
) : FrameProcessor2 {
    private val targetSize: Int = 256

    override fun processFrame(
        rgba: ByteBuffer?,
        width: Int,
        height: Int,
        orientation: Int
    ): Boolean {
        if (rgba == null) {
            onBitmap(null)
            return false
        }

        val raw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Rewinding the buffer first makes the copy start at the first pixel, whatever was read
        // before.
        raw.copyPixelsFromBuffer(rgba.position(0))

        val down = BitmapUtils2.scaleBitmap(raw, 0, targetSize)
        onBitmap(down)
        return false
    }

}
