/*
 * Waits one second, fades the overlay's content view to alpha 0 over 300 ms and runs a lambda when
 * the fade ends.
 */
package app.ui

import app.lambda.RunnableLambda
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsOverlayComponent

// Waits one second, then fades the overlay content out.
suspend fun StoryFadeOutJob(
    component: StoryHighlightsOverlayComponent
) {
    TraceLogger.begin("StoryHighlightsOverlayComponent@24a6.showFadeAnim$1")
    DelayHelper2.delay(1000L)
    with(component) {
        // Any running animation is cancelled first, so an earlier animation cannot overlap the new
        // fade.
        getContentView().animate().cancel()
        getContentView().animate()
            .alpha(0F)
            .setDuration(300L)
            .withEndAction(RunnableLambda(this, 71))
            .start()
    }
    TraceLogger.end("StoryHighlightsOverlayComponent@24a6.showFadeAnim$1")
}
