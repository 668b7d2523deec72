/*
 * Surface callback that fires once: the first surfaceChanged unregisters it and posts onReady to
 * the main thread, so later size changes never repeat it.
 */
package app.ui

import android.view.SurfaceHolder
import android.view.SurfaceView

class SurfaceReadyCallback(
    private val surfaceView: SurfaceView,
    private val onReady: () -> Unit,
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceView.holder.removeCallback(this)
        runOnMainThread { onReady() }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
