/*
 * Enqueues a request for the shop background image and suspends until a callback built with gq
 * resumes the continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.coroutines.suspendCoroutine

internal suspend fun ShopBackgroundCallbackJob(image: Image, gq: ApiVersion3): Any? {
    TraceLogger.startTrace("ImageColorHelper\$Companion@66ea.processShopBackground\$2")
    // Not cancellable: the coroutine waits until that callback resumes it.
    val result: Any? = suspendCoroutine { continuation ->
        ImageRequestFactory4.request(image.toImageUrlModel())
            .enqueue(ImageLoadCallback6(gq, continuation, 3))
    }
    TraceLogger.stopTrace("ImageColorHelper\$Companion@66ea.processShopBackground\$2")
    return result
}
