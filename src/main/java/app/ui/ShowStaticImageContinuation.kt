/*
 * Puts a bulletin widget's static image into its image view once the image load reports its
 * result. On success the file's picture is sized for a 48 by 48 target (converted by toPx) and
 * mirrored for right-to-left layouts, and then the view is made visible. With the photo bind flag
 * on, decoding moves to a main-thread coroutine launched on the widget's owner. Otherwise the file
 * is decoded in place with subsampling, and any failure goes to the error log.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShowStaticImageContinuation(
    private val widget: BulletinLottieImageWidget
) {
    suspend operator fun invoke(show: Boolean, imagePath: String) {
        TraceLogger.begin("BulletinLottieImageWidget@f8b2.showStaticImage\$1\$2")
        if ((!HybridFeatureFlags.isWidgetCodeLayoutEnabled())) {
            AppLogger.log(
                /* tag = */
                "bulletin_badge",
                /* msg = */
                "${widget.tag}-BulletinLottieImageWidget: showStaticImage, onLoadImageResult, imageSuccess:$show, imagePath:xxx"
            )
        }
        // A false result leaves the view untouched, neither loading nor showing it.
        if (show) {
            var imageBitmap: Bitmap? = null
            // Nothing is loaded when the widget has no static image view.
            widget.staticImageView?.let { staticImage ->
                val lottieWidthPx = 48.toPx().roundToInt()
                val lottieHeightPx = 48.toPx().roundToInt()
                val lifecycleOwner = widget.owner
                if ((HybridFeatureFlags.isPhotoBindOptEnabled())) {
                    // The layout direction is read now and passed to the launched loader along
                    // with the path and target size.
                    val isRtl = staticImage.context.isRtl()
                    lifecycleOwner.launch(
                        Dispatchers.Main,
                        block = LocalImageLoadContinuation(imagePath, lottieWidthPx, lottieHeightPx, isRtl, staticImage)
                    )
                } else {
                    try {
                        // Decoding is skipped when the file is missing or either target dimension
                        // rounds to zero or less.
                        if (((LocalFile(imagePath).exists() && (lottieWidthPx > 0)) && (lottieHeightPx > 0))) {
                            // Read the bounds first so the bitmap is decoded at a reduced size
                            val options = BitmapFactory.Options().apply {
                                inJustDecodeBounds = true
                            }
                            // With inJustDecodeBounds set, this call only fills the options'
                            // outWidth and outHeight and returns no bitmap.
                            BitmapFactory.decodeFile(imagePath, options)
                            // The sample size comes from those bounds and the target, so the
                            // second decode yields a reduced bitmap. A null result from it is
                            // simply ignored.
                            options.inSampleSize = ViewImageUtils.calculateInSampleSize(options, lottieWidthPx, lottieHeightPx)
                            options.inJustDecodeBounds = false
                            BitmapFactory.decodeFile(imagePath, options)?.let { bitmap ->
                                if ((staticImage.context.isRtl())) {
                                    // Mirror the image horizontally for right-to-left layouts
                                    val matrix = Matrix().apply {
                                        postScale(-1.0F, 1.0F)
                                    }
                                    // Scaling x by -1 flips the bitmap left to right, and the
                                    // filter flag smooths the result.
                                    val mirroredBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                                    // createBitmap may hand back its source, so the original is
                                    // recycled, and its recycle point recorded, only when a
                                    // distinct copy was returned.
                                    if ((mirroredBitmap != bitmap)) {
                                        bitmap.recycle()
                                        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                                    }
                                    imageBitmap = mirroredBitmap
                                } else {
                                    imageBitmap = bitmap
                                }
                                staticImage.setImageBitmap(imageBitmap)
                            }
                        }
                    } catch (exception: Exception) {
                        // The logged message carries the path and the target size next to the
                        // exception text, so a failed decode can be traced.
                        val message = StringBuilder().apply {
                            append("quick create page loadFileImage error, imagePath: ")
                            append(imagePath)
                            append(", width: ")
                            append(lottieWidthPx)
                            append(", height: ")
                            append(lottieHeightPx)
                            append(". ")
                            append(exception.message)
                        }.toString()
                        ErrorLogger.log(message)
                    }
                }
            }
            // This runs after either decode path, so visibility is set even when decoding failed
            // or is still pending in the launched coroutine.
            widget.staticImageView?.let {
                ViewUtils.setVisible(0, it)
            }
        }
        TraceLogger.end("BulletinLottieImageWidget@f8b2.showStaticImage\$1\$2")
    }
}
