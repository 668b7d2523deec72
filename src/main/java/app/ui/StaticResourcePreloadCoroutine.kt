/*
 * Prefetches an expression item's avatar url and suspends until PreloadBitmapCallback resumes the
 * cancellable continuation. It returns whatever value the callback resumes with, between trace
 * markers.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun preloadStaticResource(item: ExpressionItem): Any? {
    TraceLogger.begin("SocialAvatarPreloadHandler@4de5.preloadSocialAvatarResponse$1$2\$deferredStaticJob$1")
    val result = suspendCancellableCoroutine<Any?> { coroutine ->
        val bitmap = item.avatarUrl
        val imageRequest = ImageRequestFactory.load(bitmap)
        imageRequest.prefetchWithListener(
            PreloadBitmapCallback(bitmap, coroutine),
        )
    }

    TraceLogger.end("SocialAvatarPreloadHandler@4de5.preloadSocialAvatarResponse$1$2\$deferredStaticJob$1")
    return result
}
