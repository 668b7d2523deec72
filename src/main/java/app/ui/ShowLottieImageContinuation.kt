/*
 * Picks how a bulletin badge shows its animated image. If the download failed, it switches to the
 * main thread for the static-image fallback. Otherwise it loads a Lottie composition from the file
 * path and passes it, possibly null, to the main-thread Lottie step. The callback-based preloader
 * is turned into a suspension through a cancellable continuation that the success or failure
 * listener resumes. Logging happens only while the widget layout flag is off.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel
import java.io.File
import kotlin.jvm.internal.AwS563S0100000_1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class ShowLottieImageContinuation(
    private val widget: BulletinLottieImageWidget,
    private val onPlayFinished: () -> Unit,
    private val model: BulletinGeckoResourceModel,
    private val onFallback: () -> Unit
) {
    suspend operator fun invoke(lottieSuccess: Boolean, filePath: String?) {
        // Each of the two normal exits below pairs this begin with an end.
        TraceLogger.begin("BulletinLottieImageWidget@f8b2.showLottieImage\$2")
        if (!HybridFeatureFlags.isWidgetCodeLayoutEnabled()) {
            AppLogger.log(
                /* tag = */
                "bulletin_badge",
                /* msg = */
                "${widget.tag}-BulletinLottieImageWidget: LoadLottieImage: lottieSuccess:$lottieSuccess, lottiePath:xxx"
            )
        }
        if (!lottieSuccess) {
            if (!HybridFeatureFlags.isWidgetCodeLayoutEnabled()) {
                AppLogger.log(
                    /* tag = */
                    "bulletin_badge",
                    /* msg = */
                    "${widget.tag}-BulletinLottieImageWidget: LoadLottieImage: Lottie Path download failed, fallback to static image"
                )
            }
            // The failure path returns early, so no composition is loaded after a failed download.
            withContext(Dispatchers.Main, StaticImageFallbackContinuation(widget, model, onFallback))
            TraceLogger.end("BulletinLottieImageWidget@f8b2.showLottieImage\$2")
            return
        }
        // Stays null for a blank path, a missing file or a failed load, and that null still
        // reaches the main-thread step at the end.
        var lottieComposition: LottieCompositionData? = null
        if (filePath.isNullOrBlank()) {
            if (!HybridFeatureFlags.isWidgetCodeLayoutEnabled()) {
                AppLogger.log(
                    /* tag = */
                    "bulletin_badge",
                    /* msg = */
                    "${widget.tag}-BulletinLottieImageWidget: getLottieComposition, filePath is null or blank"
                )
            }
        } else {
            // One cancellation handler is shared by both listeners and the direct resumes, so
            // every resume path passes the same handler.
            val onCancellation = AwS563S0100000_1(widget, 5)
            // Suspends until a preloader listener or one of the direct resumes below supplies a
            // composition or null.
            lottieComposition = suspendCancellableCoroutine<LottieCompositionData?> { continuation ->
                try {
                    val file: File = LocalFile(filePath)
                    // Only an existing regular file starts the preloader. A directory or an absent
                    // path resumes at once with null.
                    if ((file.exists() && file.isFile)) {
                        val task = LottiePreloader.fromFile(FileInput(file), filePath)
                        // Both listeners sit on the same task and each checks isActive, so only
                        // the first one to fire resumes the coroutine.
                        task.addListener(LottieSuccessCallback(continuation, onCancellation, widget))
                        task.addFailureListener(LottieFailureCallback(continuation, onCancellation, widget))
                    } else {
                        if (!HybridFeatureFlags.isWidgetCodeLayoutEnabled()) {
                            AppLogger.log(
                                /* tag = */
                                "bulletin_badge",
                                /* msg = */
                                "${widget.tag}-BulletinLottieImageWidget: getLottieComposition, Lottie file does not exist: $filePath"
                            )
                        }
                        continuation.resume(null, onCancellation)
                    }
                } catch (exception: Exception) {
                    if (!HybridFeatureFlags.isWidgetCodeLayoutEnabled()) {
                        AppLogger.log(
                            /* tag = */
                            "bulletin_badge",
                            /* msg = */
                            "${widget.tag}-BulletinLottieImageWidget: getLottieComposition, onFailure, exception: $exception"
                        )
                    }
                    // Guards against resuming twice when the exception comes after a listener has
                    // already resumed the continuation.
                    if (continuation.isActive) {
                        continuation.resume(null, onCancellation)
                    }
                }
            }
        }
        // Runs on the main thread with whatever composition was obtained, including null.
        withContext(Dispatchers.Main, LottieLoadContinuation(lottieComposition, widget, onPlayFinished, model, onFallback))
        TraceLogger.end("BulletinLottieImageWidget@f8b2.showLottieImage\$2")
    }
}
