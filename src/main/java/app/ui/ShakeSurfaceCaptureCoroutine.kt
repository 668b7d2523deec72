/*
 * Captures the window and the SurfaceView in parallel, draws the window image over the surface
 * image at the view's offset, and saves the result; a null from either capture skips saving.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.SurfaceView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 摇一摇,抓拍surface数据
 */
internal suspend fun CoroutineScope.ShakeSurfaceCaptureCoroutine(
    surfaceViewLocation: IntArray,
    activity: HostActivity,
    surfaceView: SurfaceView
) {
    coroutineScope {
        val windowDeferred = async {
            ShakeCaptureUtils.captureWindow(activity)
        }

        val surfaceDeferred = async {
            ShakeCaptureUtils.captureSurface(surfaceView)
        }

        val windowBitmap = windowDeferred.await()
        if (windowBitmap == null) return@coroutineScope
        val surfaceBitmap = surfaceDeferred.await()
        if (surfaceBitmap == null) return@coroutineScope

        // The output matches the window size, so surface pixels beyond it are clipped.
        val finalBitmap = Bitmap.createBitmap(
            windowBitmap.width,
            windowBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(finalBitmap)
        // The surface is drawn first so that the window, drawn second, covers it except where the
        // window bitmap is transparent.
        canvas.drawBitmap(
            surfaceBitmap,
            surfaceViewLocation[0].toFloat(),
            surfaceViewLocation[1].toFloat(),
            null
        )
        canvas.drawBitmap(windowBitmap, 0f, 0f, null)
        ShakeCaptureUtils.saveCapture(finalBitmap)
    }
}
