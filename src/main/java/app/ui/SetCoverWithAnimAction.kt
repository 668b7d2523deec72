/*
 * Swaps a cover with animation. After DelayHelper.delay(200L), it preloads coverUrl into the host
 * only when non-null, starts the animator, then swaps host.frontCover and host.backCover, all
 * inside one trace section.
 */
package app.ui

import android.animation.Animator

class SetCoverWithAnimAction(
    private val coverUrl: String?,
    private val animator: Animator,
    private val host: JobHost,
) {
    suspend fun execute() {
        TraceSection.begin(TAG)
        DelayHelper.delay(200L)
        if (coverUrl != null) {
            host.setPreloadCover(coverUrl)
        }
        animator.start()
        val temp = host.frontCover
        host.frontCover = host.backCover
        host.backCover = temp
        TraceSection.end(TAG)
    }

    private companion object {
        const val TAG = "TopLiveProductViewNew@8093.setCoverWithAnim\$1"
    }
}
