/*
 * Trims a uniform border off a bitmap and shows the result in the crop view. The result is
 * memoised in view.bitmapCache under the bitmap's hashCode, so a repeat call skips the scan. A
 * scan runs only when at least three corners pass isBorderPixel. It moves inward from each edge,
 * sampling three bands per line, until it finds the first line with a non-border pixel. The crop
 * is kept only if it removes at least 5% of the height or width and leaves at least half of both;
 * otherwise the original is cached and shown.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setCroppedBitmapCoroutine(
    view: CropImageView,
    bitmap: Bitmap
) {
    TraceLogger.begin("CropImageView@f351.setCroppedBitmap$1")
    val w = bitmap.width
    val h = bitmap.height
    val defaultTop = 0
    val defaultLeft = 0
    // The cache key is only the hash, so two bitmaps with equal hash codes share one cached
    // result.
    val hash = bitmap.hashCode()
    val cached = view.bitmapCache[hash]
    val safeBitmap = cached ?: run {
        val corners = listOf(
            bitmap.getPixel(0, 0),
            bitmap.getPixel(w - 1, 0),
            bitmap.getPixel(0, h - 1),
            bitmap.getPixel(w - 1, h - 1)
        )
        if (corners.count { CropImageView.isBorderPixel(it) } >= 3) {
            // Scan inwards from each edge, sampling pixels, until a non-border pixel is hit
            var top = defaultTop
            var left = defaultLeft
            var right = w - 1
            var bottom = h - 1

            var ymax = false
            // Top scan over rows 0 to h/2 - 1, sampling about 5 points in the left quarter, 10 in
            // the middle half and 5 in the right quarter, each step at least 1; for w = 400 every
            // step is 20, so 20 pixels per row are tested. If no row has content, top stays 0.
            for (j in 0 until h / 2) {
                var xmax = false
                for (i in 0 until w / 4 step maxOf(1, w / 4 / 5)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { top = j; ymax = true; break }
                }
                if (ymax) break
                for (i in w / 4 until w * 3 / 4 step maxOf(1, (w * 3 / 4 - w / 4) / 10)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { top = j; xmax = true; break }
                }
                if (xmax) break
                for (i in w * 3 / 4 until bitmap.width step maxOf(1, (bitmap.width - w * 3 / 4) / 5)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { top = j; xmax = true; break }
                }
                if (xmax) break
            }

            ymax = false
            bottom = bitmap.height - 1
            // Bottom scan mirrors the top one, from the last row up to h/2; if no row has content,
            // bottom stays h - 1.
            for (j in bottom.downTo(bitmap.height / 2)) {
                var xmax = false
                for (i in 0 until w / 4 step maxOf(1, w / 4 / 5)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { bottom = j; ymax = true; break }
                }
                if (ymax) break
                for (i in w / 4 until w * 3 / 4 step maxOf(1, (w * 3 / 4 - w / 4) / 10)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { bottom = j; xmax = true; break }
                }
                if (xmax) break
                for (i in w * 3 / 4 until bitmap.width step maxOf(1, (bitmap.width - w * 3 / 4) / 5)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { bottom = j; xmax = true; break }
                }
                if (xmax) break
            }

            var xmax = false
            left = defaultLeft
            // Left scan walks columns 0 to w/2 - 1, sampling rows in the same quarter, half and
            // quarter bands, with h in place of w.
            for (i in 0 until w / 2) {
                ymax = false
                for (j in 0 until h / 4 step maxOf(1, h / 4 / 5)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { left = i; xmax = true; break }
                }
                if (xmax) break
                for (j in h / 4 until h * 3 / 4 step maxOf(1, (h * 3 / 4 - h / 4) / 10)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { left = i; xmax = true; break }
                }
                if (xmax) break
                for (j in h * 3 / 4 until bitmap.height step maxOf(1, (bitmap.height - h * 3 / 4) / 5)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { left = i; xmax = true; break }
                }
                if (xmax) break
            }

            xmax = false
            right = w - 1
            // Right scan mirrors the left one, from the last column down to w/2.
            for (i in right.downTo(w / 2)) {
                ymax = false
                for (j in 0 until h / 4 step maxOf(1, h / 4 / 5)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { right = i; xmax = true; break }
                }
                if (xmax) break
                for (j in h / 4 until h * 3 / 4 step maxOf(1, (h * 3 / 4 - h / 4) / 10)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { right = i; xmax = true; break }
                }
                if (xmax) break
                for (j in h * 3 / 4 until bitmap.height step maxOf(1, (bitmap.height - h * 3 / 4) / 5)) {
                    if (!CropImageView.isBorderPixel(bitmap.getPixel(i, j))) { right = i; xmax = true; break }
                }
                if (xmax) break
            }

            // For h = 1000, top 30 and bottom 979 give 999 - 979 + 30 = 50, which meets the
            // threshold of 50, so a crop is attempted even when the width trim is small.
            if ((h - 1) - bottom + top >= h * .05 && top < bottom
                || (w - 1) - right + left >= .05 * w && left < right
            ) {
                val safeRight = right - left + 1
                val safeBottom = bottom - top + 1
                // A crop leaving under half the width or height is rejected, and the uncropped
                // bitmap is cached instead.
                val cropped = if (safeRight < w * .5 || safeBottom < h * .5)
                    bitmap
                else
                    Bitmap.createBitmap(bitmap, left, top, safeRight, safeBottom)
                view.bitmapCache[hash] = cropped
                cropped
            } else {
                view.bitmapCache[hash] = bitmap
                bitmap
            }
        } else {
            // With fewer than three border corners, the bitmap is cached and shown unchanged.
            view.bitmapCache[hash] = bitmap
            bitmap
        }
    }
    // The view is updated on the main dispatcher; the scan above runs on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        view.setImageBitmap(safeBitmap)
    }
    TraceLogger.end("CropImageView@f351.setCroppedBitmap$1")
}
