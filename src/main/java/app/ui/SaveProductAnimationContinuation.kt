/*
 * Collects the save animation's inputs from the view model's SKU image and cart animator. It then
 * shows an image overlay and suspends until the overlay's completion callback resumes it with a
 * value. A missing piece, such as no image urls, no cart animator or no scroll view, is passed as
 * null or false instead of skipping the overlay call.
 */
package app.ui

import android.view.View
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun SaveProductAnimationContinuation(view: View, manager: PdpSaveProductMgr): Any? {
    TraceSection.begin("PdpSaveProductMgr@1c09.handleProductSave\$1\$animation\$1")
    val challengeStatus = suspendCoroutine<Any?> { continuation ->
        val context = view.context
        val product = manager.viewModel.getSkuImage()
        val strings = product?.urls
        val songItem = if (strings != null) {
            joinUrls(strings)
        } else {
            null
        }
        val heartbeat = manager.viewModel.cartAnimator
        var shouldStartOnTick2Scroll = false
        if (heartbeat != null) {
            val scrollView = heartbeat.contentView()
            if (scrollView != null) {
                // canScrollVertically(-1) is true when the content can still scroll upward, so it
                // is not at its top; the flag stays false without an animator or scroll view.
                shouldStartOnTick2Scroll = scrollView.canScrollVertically(-1)
            }
        }
        val heartbeat1 = manager.viewModel.cartAnimator
        val num = if (heartbeat1 != null) {
            heartbeat1.scrollOffset()
        } else {
            null
        }
        val heartbeat2 = manager.viewModel.cartAnimator
        ImageOverlayHelper.showImageOverlay(
            context, null, songItem, shouldStartOnTick2Scroll, num, if (heartbeat2 != null) heartbeat2.fragment.contentView else null, if (heartbeat2 != null) heartbeat2.overlayContainer() else null, manager.viewModel.cartAnimator?.overlayContainer(), { continuation.resume(it) }
        )
    }
    TraceSection.end("PdpSaveProductMgr@1c09.handleProductSave\$1\$animation\$1")
    return challengeStatus
}
