/*
 * Prepares and shows the screenshot card. It loads the cached bitmap for imagePath, copies it,
 * gets the floating view from ScreenShotFloatingManager, then scales and center-crops the copy to
 * the inner size in CardDimens. It then posts showFloatingView to the UI thread, passing the crop
 * as the thumbnail and the full copy for the click handler. Each failure records
 * dismiss_reason_failed, dismisses with image_load_failed or view_destroyed, and returns, and the
 * trace is ended on every exit.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.UriProtector

class ScreenShotSearchShowCoroutine(
    private val imagePath: String,
    private val screenShotAwemeInfo: ScreenShotAwemeInfo,
    private val activity: HostActivity
) {
    fun run() {
        "ScreenShotSearchFloatingViewManager@f83a.showScreenShotSearchFloatingView\$1\$1".beginTrace()
        val originBitmap = ImageLoadHelper2.loadCachedBitmap(
            UriProtector.parse(ImageLoadHelper2.encodePath(imagePath))
        )
        if (originBitmap == null || originBitmap.isRecycled) {
            ScreenShotFloatingManager.recordDismissReason("dismiss_reason_failed")
            ScreenShotFloatingManager.dismiss(screenShotAwemeInfo, "image_load_failed")
            "ScreenShotSearchFloatingViewManager@f83a.showScreenShotSearchFloatingView\$1\$1".endTrace()
            return
        }
        // The copy falls back to ARGB_8888 when the source reports no config; this immutable copy
        // is the bitmap the click listener later receives.
        val copiedBitmap = originBitmap.copy(
            originBitmap.config ?: Bitmap.Config.ARGB_8888,
            false
        )
        if (copiedBitmap == null) {
            ScreenShotFloatingManager.recordDismissReason("dismiss_reason_failed")
            ScreenShotFloatingManager.dismiss(screenShotAwemeInfo, "image_load_failed")
            "ScreenShotSearchFloatingViewManager@f83a.showScreenShotSearchFloatingView\$1\$1".endTrace()
            return
        }
        val floatingView = ScreenShotFloatingManager.floatingViewRef.get()
        if (floatingView == null) {
            ScreenShotFloatingManager.recordDismissReason("dismiss_reason_failed")
            ScreenShotFloatingManager.dismiss(screenShotAwemeInfo, "view_destroyed")
            "ScreenShotSearchFloatingViewManager@f83a.showScreenShotSearchFloatingView\$1\$1".endTrace()
            return
        }

        // 降采样：缩放到CardDimens并居中裁剪
        val bmp = copiedBitmap
        val width = CardDimens.innerWidth
        val height = CardDimens.innerHeight
        var subBitmap: Bitmap? = null
        if (!bmp.isRecycled) {
            try {
                val w = bmp.width
                val h = bmp.height
                // Taking the larger ratio makes the scaled image cover the card on both axes. For
                // example, a 400x400 image for a 100x50 card gives max(0.25, 0.125) = 0.25, about
                // 100x100, with a crop offset of about (0, 25).
                val scale = Math.max(width / w.toFloat(), height / h.toFloat())
                val scaledW = DimensionUtils2.toPixelInt(w * scale)
                val scaledH = DimensionUtils2.toPixelInt(h * scale)
                val scaledBmp = Bitmap.createScaledBitmap(bmp, scaledW, scaledH, true)
                val x = (scaledW - width) / 2
                val y = (scaledH - height) / 2
                subBitmap = Bitmap.createBitmap(scaledBmp, x, y, width, height)
                // createScaledBitmap and createBitmap can return their source bitmap, so scaledBmp
                // is recycled only when it is neither the copy nor the crop.
                if (scaledBmp !== bmp && scaledBmp !== subBitmap) {
                    ViewUtils5.recycleBitmap(scaledBmp)
                }
            } catch (_: Throwable) {
                subBitmap = null
            }
        }
        if (subBitmap == null) {
            ScreenShotFloatingManager.recordDismissReason("dismiss_reason_failed")
            ScreenShotFloatingManager.dismiss(screenShotAwemeInfo, "image_load_failed")
            "ScreenShotSearchFloatingViewManager@f83a.showScreenShotSearchFloatingView\$1\$1".endTrace()
            return
        }

        // 通过activity.runOnUiThread切回主线程
        activity.runOnUiThread {
            floatingView.showFloatingView(activity, subBitmap, screenShotAwemeInfo, copiedBitmap)
        }
        "ScreenShotSearchFloatingViewManager@f83a.showScreenShotSearchFloatingView\$1\$1".endTrace()
    }
}
