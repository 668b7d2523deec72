/*
 * Stores each non-null loaded bitmap as the shared share icon unless the channel is "shareButton";
 * failures are ignored.
 */
package app.ui

import android.graphics.Bitmap

/**
 * Bitmap 加载回调（用于分享图标）。
 */
class ShareBitmapCallback(val channelName: String) : app.ui.BitmapCallbackBase{

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap != null && channelName != "shareButton") {
            // 保存图标 bitmap
            TouchPointManager2.iconBitmap = bitmap

        }
    }

    override fun onFailed() {
    }
}
