/*
 * Enqueues a request for the image and suspends until the callback resumes the continuation, then
 * returns that value.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.coroutines.suspendCoroutine

internal suspend fun ShopBackgroundColorJob(image: Image): Any? {
    TraceLogger.startTrace("ImageColorHelper\$Companion@3213.processShopBackground\$2")
    // This is a plain suspension, so cancelling the caller does not end the wait early.
    val result: Any? = suspendCoroutine { continuation ->
        ImageRequestFactory4.request(image.toImageUrlModel()).enqueue(
            ImageCallback(continuation, 2)
        )
    }
    TraceLogger.stopTrace("ImageColorHelper\$Companion@3213.processShopBackground\$2")
    return result
}
