/*
 * Loads a sticker file as a bitmap through the Fresco pipeline and delivers it to a
 * TrackLabelView. execute probes the sticker size and bridges Fresco's asynchronous data source
 * into a suspension. It switches to the main dispatcher only when a bitmap arrives, so a null
 * result leaves the view untouched.
 */
package app.ui

import X._0nFQ
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import app.ui.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class StickerBitmapCoroutine2(

    private val view: TrackLabelView,

    private val filePath: String,

) {

    /**

     * Load sticker bitmap from the Fresco pipeline and hand it to the view on the main thread.

     */

    suspend fun execute() {

        TraceSection.begin("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset\$1\$1")

        // The probed size is used only to choose the decode target below.
        val size = StickerSizeHelper.probeSize(view.assetSource, filePath)

        val context = view.context

        val bitmap: Bitmap? = suspendCancellableCoroutine { continuation ->

            val uri = Uri.fromFile(File(filePath))

            val decodeOptions = ImageDecodeOptionsBuilder().apply {

                LJFF = false

            }.build()

            // Decoding targets a square of the longer side, so a 300x120 sticker requests
            // ResizeOptions(300, 300).
            val max = max(size.width, size.height)

            val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)

                .setImageDecodeOptions(decodeOptions)

                .setResizeOptions(ResizeOptions(max, max))

                .build()

            val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context)

            // WebpBitmapCallback is the only holder of the continuation, so it is what resumes
            // this suspension with a bitmap or null.
            val callback = WebpBitmapCallback(continuation, max, uri)

            dataSource.subscribe(callback, _0nFQ.LL)

        }

        // Both exits end the same trace section, so the early return keeps begin and end balanced.
        if (bitmap == null) {

            TraceSection.end("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset\$1\$1")

            return

        }

        withContext(Dispatchers.Main) {

            view.onDrawBitmapReady(bitmap)

        }

        TraceSection.end("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset\$1\$1")

    }

}
