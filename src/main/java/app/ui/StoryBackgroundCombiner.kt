/*
 * Builds a story-sized bitmap in layers. It starts with white, then draws the story background
 * image scaled to cover the frame at the style's alpha. If that load fails, it draws a vertical
 * gradient from the style's colours instead. When showUserName is set, it builds a description
 * layout and a nickname layout, and their heights position the avatar, which is stretched into a
 * square. The bitmap is then compressed to a temp file in the cache directory, and the same bitmap
 * is returned to the caller.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred

class StoryBackgroundCombiner(
    private val context: Context,
    private val avatarBitmap: Bitmap,
    private val params: StyleOption,
    private val showUserName: Boolean
) {
    suspend fun combineAvatarAndBackgroundForStory(): Bitmap {
        var resultBitmap: Bitmap
        // The first value of the pair is used as the width and the second as the height.
        val size = ImageSizes.storySize()
        val outputWidth = size.first
        val outputHeight = size.second

        val bitmap = Bitmap.createBitmap(
            outputWidth,
            outputHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        val deferred = CompletableDeferred<Bitmap>()

        // White shows through wherever the background alpha is below 1, or when no gradient is
        // drawn.
        canvas.drawColor(Color.WHITE)

        val service = serviceLazy.value
        val backgroundUrl = service?.getBackgroundUrl(params.storyBackground) ?: ""
        try {
            val bitmap2 = loadBackgroundImage(backgroundUrl, context)
            val scaleX = outputWidth.toFloat() / bitmap2.width
            val scaleY = outputHeight.toFloat() / bitmap2.height
            // The larger scale covers both the width and the height, centred. With a
            // 1080x1920 output and a 540x1920 image, the scale is 2 and the height is 3840. The
            // image is drawn from -960 to 2880, and the canvas crops the overflow.
            val scale = max(scaleX, scaleY)
            val srcRect = Rect(0, 0, bitmap2.width, bitmap2.height)
            // toInt truncates, so the destination can be a pixel short of exact cover.
            val scaleHeight = (bitmap2.height * scale).toInt()
            val scaleWidth = (bitmap2.width * scale).toInt()
            val dstRect = Rect(
                (outputWidth - scaleWidth) / 2,
                (outputHeight - scaleHeight) / 2,
                (outputWidth + scaleWidth) / 2,
                (outputHeight + scaleHeight) / 2
            )
            val paint = Paint()
            // The style alpha is a fraction scaled to 0..255; for example, 0.5 gives 127.
            paint.alpha = (params.storyBackground.alpha * 255).toInt()

            canvas.drawBitmap(bitmap2, srcRect, dstRect, paint)
            // The source is recycled only on this success path, after its pixels have been drawn.
            bitmap2.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap2)
        } catch (e: AvatarException) {
            logger.log("SocialAvatarImageUtils", "Get Story background image $backgroundUrl failed: $e")
            // background load failed, draw gradient
            val colors = params.storyBackground.colors.toIntArray()
            // LinearGradient with arrays needs at least two colours, so with zero or one colour
            // the canvas stays plain white.
            if (colors.size >= 2) {
                // Stops are spaced evenly from 0 to 1; three colours give 0, 0.5 and 1.
                val stops = colors.indices.map { it.toFloat() / (colors.size - 1) }.toFloatArray()
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The gradient runs vertically from the top edge to the bottom edge and is
                // constant across the width.
                paint.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    outputHeight.toFloat(),
                    colors,
                    stops,
                    Shader.TileMode.CLAMP
                )
                canvas.drawRect(
                    0f,
                    0f,
                    outputWidth.toFloat(),
                    outputHeight.toFloat(),
                    paint
                )
            }
        }

        if (showUserName) {
            val layoutBuilder = TextLayoutBuilder()
            layoutBuilder
                .setText(
                    app.ui.getStringRes(com.ss.android.ugc.tiktok.lite.R.string.do8)
                )
                .setMaxLines(2)
                .setWidth(
                    (outputWidth.toFloat() - dpToPx(56).toFloat() - dpToPx(
                        28
                    ).toFloat()).toInt()
                )
                .setFontSize(123)

            val infoDescLayout = TextLayoutBuilder
                .buildLayout(
                    layoutBuilder,
                    0f,
                    false,
                    if (ImageSizes.isLargeScreen()) mutableListOf(
                        Pair(
                            30,
                            36
                        ),
                        Pair(24, 28)
                    ) else mutableListOf(Pair(40, 42), Pair(28, 36)),
                    27
                )

            val userService: IAccountService? = ServiceManager.get()
                .getService(IAccountService::class.java)
            // The placeholder is used when there is no account service or no signed-in user.
            val userNickname = if (userService?.currentUser() == null) "@nickname" else getCurUserNickname()
            val userNameLayout = TextLayoutBuilder()
                .setText(userNickname)
                .setMaxLines(1)
                .setWidth(
                    (outputWidth.toFloat() - dpToPx(56).toFloat() - dpToPx(
                        28
                    ).toFloat()).toInt()
                )
                .setFontSize(
                    if (ImageSizes.isLargeScreen()) {
                        23
                    } else {
                        13
                    }
                )
                .build()
            // infoTop is the height of both text layouts plus two 10dp gaps; it becomes the
            // avatar's minimum top.
            val infoTop = infoDescLayout.height + userNameLayout.height + dpToPx(10) * 2
            val leftMargin = dpToPx(28)
            // rightMargin is an x coordinate, not a gap. The avatar side is therefore the width
            // less 84dp, with 28dp on the left and 56dp on the right.
            val rightMargin = outputWidth - dpToPx(56)

            // Of the height left after the text block and the square avatar, 55% goes above. With
            // a height of 1920, infoTop 300 and side 828, the free height is 792, so top = 435.6 +
            // 300 = 735.6 and bottom = 1563.6.
            var top = (outputHeight
                .toDouble() - (infoTop + (rightMargin - leftMargin).toDouble())
                    ) * 0.55

            top += infoTop

            val bottom = (top + (rightMargin - leftMargin))

            // A non-square avatar is stretched to the square; both coordinates are truncated by
            // toInt.
            canvas.drawBitmap(
                this.avatarBitmap,
                Rect(0, 0, this.avatarBitmap.width, this.avatarBitmap.height),
                Rect(leftMargin.toInt(), top.toInt(), rightMargin.toInt(), bottom.toInt()), null
            )
        }

        try {
            val output = FileOutput(File.createTempFile("combined_story", ".webp", context.cacheDir));
            output.use {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            resultBitmap = bitmap

            deferred.complete(resultBitmap)
        } catch (e: IOException) {
            // Only an IOException from creating or writing the file is wrapped, and its message is
            // kept.
            throw AvatarException("Fail to save combined story, ${e.message}")
        }

        // The deferred is already complete, so await returns the bitmap without suspending. The
        // caller owns the bitmap, which is not recycled here.
        return deferred.await()
    }
}
