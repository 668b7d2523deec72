/*
 * Prepares the image bytes for a visual search, then sends the request. A bitmap carried by the
 * search data is compressed when it is still usable; otherwise a cached bitmap for the image URI
 * is converted. The compression time goes into the view model's trace, and the bytes are wrapped
 * onto the image model before the send on the main dispatcher.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendRequestCoroutine2(
    visualSearchData: VisualSearchData?,
    viewModel: PhotoSearchBaseVM,
    image: app.ui.PhotoSearchImageModel,
    requestId: Long,
    callback: (PhotoSearchImageModel) -> Unit
) {
    TraceLogger.begin("PhotoSearchBaseVM@68d3.sendRequest\$3")
    val imageUri = ImageUrlHelper2.toUriString(visualSearchData?.imageInfo?.imageUri)
    val uri = UriProtector.parse(imageUri)
    var bitmap = visualSearchData?.imageInfo?.bitmap
    // A recycled bitmap cannot be read, so it is treated as missing and the cache path is used
    // instead.
    if (bitmap?.isRecycled == true) {
        bitmap = null
    }

    val startTime = System.currentTimeMillis()
    val imageBytes = if (bitmap == null) {
        // With neither a live nor a cached bitmap, imageBytes is null and the request is sent with
        // image.image set to null.
        ImageHelper.getCachedBitmap(uri)?.let {
            ImageHelper.toByteArray(it)
        }
    } else {
        // VisualSearchData有Bitmap复用Bitmap，没有使用cache。
        ImageHelper.compressWithFallback(uri, bitmap)
    }
    viewModel.traceTime?.logParams?.setImageCompressCost(System.currentTimeMillis() - startTime)
    image.image = imageBytes?.let { TypedImageFactory.create(it) }

    // Send the request from the main dispatcher
    withContext(Dispatchers.Main) {
        PhotoSearchBaseVM.sendImageSearchRequest(
            viewModel, requestId, callback, image
        )
    }
    // withContext suspends until the send returns, so this trace span also covers the request
    // dispatch.
    TraceLogger.end("PhotoSearchBaseVM@68d3.sendRequest\$3")
}
