/*
 * Suspends until a bitmap of the item on screen is available. For photo-mode items it resumes at
 * once with the current slide holder's thumbnail. Otherwise it finds the view pager's current
 * player surface and registers a render callback, which resumes the coroutine later.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.entry.visualsearch.tag.TakoRecommendTag
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TakoBitmapSuspendLambda(
    private val container: VisualSearchContainerData,
    private val tag: TakoRecommendTag,
) {

    suspend fun getBitmap(): Bitmap? {
        TraceLogger.beginSection("TakoRecommendTag@8522.getBitmap\$2")
        return suspendCoroutine<Bitmap?> { continuation ->
            val isPhotoMode = container.getReadOnlyData().getAweme()?.isPhotoMode() ?: false
            if (isPhotoMode) {
                continuation.resume(
                    container.getReadOnlyData().getPhotoSlidesAbility()?.currentHolder?.getThumbnail()
                )
            } else {
                val ability = AbilityRegistry.findAbility(
                    AbilityRegistry.findScope(tag),
                    IViewPagerComponentAbility::class.java,
                    null,
                )?.currentAdInfo?.playerView?.surfaceHolder
                // If any link in the lookup chain is null, the coroutine resumes with null at once
                // instead of waiting.
                ability?.setRenderCallback(BitmapRenderCallback(continuation))
                    ?: continuation.resume(null)
            }
        }.also {
            // Ends the trace section after the coroutine resumes, so the trace covers the wait for
            // the render callback.
            TraceLogger.endSection("TakoRecommendTag@8522.getBitmap\$2")
        }
    }
}
