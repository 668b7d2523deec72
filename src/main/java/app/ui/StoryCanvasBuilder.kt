/*
 * Turns a story photo into canvas data. It loads the image, suspending until the load callback
 * resumes, and redraws it into a new bitmap clipped to rounded corners. It writes that bitmap
 * under the open-story path for the creative and builds CanvasVideoData whose only video is the
 * saved file. The canvas is screen-wide, and its height keeps the image's aspect ratio. One
 * identity transform is attached for clip 0. It throws when the input has neither photoUri nor
 * photoUrl.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.ss.android.ugc.aweme.canvas.CanvasBackground
import com.ss.android.ugc.aweme.canvas.CanvasExtra
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.canvas.ForwardCanvasExtra
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Story 画布数据构建器：[StoryCanvasBuilder]
 * 处理 Story 画布数据合成，组装 CanvasVideoData。
 */
public class StoryCanvasBuilder {

    /**
     * 创建背景画布数据
     *
     * 加载 photoUri（或 photoUrl）对应的图片，生成圆角位图并保存为背景封面，
     * 再以该封面组装 CanvasVideoData。
     */
    public suspend fun createBackgroundCanvasData(
        context: Context,
        input: AddToStoryPhotoInput,
        creativeInfo: CreativeInfo,
    ): CanvasVideoData {
        // photoUri wins when set and photoUrl is only the fallback. With both null the call fails
        // before any loading.
        val imageUri = input.photoUri.takeIf { it != null }
            ?: input.photoUrl
            ?: throw RuntimeException("Image uri/url is not provided")

        // Suspends until BitmapResumeCallback resumes this continuation with the loaded bitmap.
        val bitmap = suspendCancellableCoroutine<Bitmap> { ctn ->
            ImageRequestFactory4.fromUri(imageUri).apply {
                this.context = context
                setTag(StoryCanvasBuilder::class.simpleName)
                prefetchWithListener(BitmapResumeCallback(ctn, 4))
            }

            ctn.invokeOnCancellation { }
        }

        // ARGB_8888 keeps an alpha channel, so pixels outside the rounded shape can stay
        // transparent.
        val bgBmp = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bgBmp)
        val paint = Paint().apply {
            isAntiAlias = true
        }

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val radius = DpConverter2.dpToPx(10)
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // SRC_IN keeps source pixels only where the destination already has alpha, so the photo
        // lands inside the rounded rectangle drawn just before. If it were set before that draw,
        // the photo would be clipped against an empty canvas.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // The same rect for source and destination copies pixels one to one, with no scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint)

        val resolvedPath = ServiceLocator30.get().getServices().pathService.resolvePath(
            creativeInfo,
            PathScene.OPEN_STORY,
            "",
            true
        )
        val fullPath = LocalFile(
            resolvedPath,
            "background_cover.jpg"
        ).path

        // Saves the masked bitmap, not the loaded one, so the stored cover keeps its rounded
        // corners.
        BitmapSaver5.save(
            bitmap = bgBmp,
            filePath = fullPath,
            format = Bitmap.CompressFormat.PNG,
            quality = 100
        )

        val screenWidth = ResourceHelper4.getResources2().displayMetrics.widthPixels
        // Multiplying before dividing keeps the integer ratio exact. For example, a 1080-pixel
        // screen and a 2000x1500 image give 1080*1500/2000 = 810.
        val screenHeight = screenWidth * bgBmp.height / bgBmp.width

        val canvasData = CanvasVideoData(
            videos = listOf(fullPath),
            background = CanvasBackground(2)
                .apply {
                    // Both background colors are transparent, so nothing shows through the cleared
                    // corners.
                    startColor = Color.TRANSPARENT
                    endColor = Color.TRANSPARENT
                },
            extra = CanvasExtra(
                0,
                screenWidth,
                screenHeight,
                0,
                0,
                1.0f,
                1.0f,
                false,
                CanvasGestureConfig(
                    true,
                    true,
                    true,
                    true,
                    false,
                    2,
                    false,
                    false,
                    false
                ),
                ForwardCanvasExtra(
                    -1,
                    0,
                    null,
                    -1,
                    false,
                    null,
                    null,
                    null,
                    -12.0f,
                    null,
                    null,
                    8,
                    false,
                    1
                ),
                1.0f,
                0L,
                0,
            ),
        )
        // No scale change, shift or rotation, so clip 0 starts at its laid-out size and position.
        canvasData.putTransform(
            CanvasFilterParam().apply {
                clipIndex = 0
                scaleFactor = 1.0f
                transX = 0f
                transY = 0f
                degree = 0f
            }
        )

        return canvasData
    }
}
