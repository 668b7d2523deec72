/*
 * Runs the component's observer block each time the owner reaches STARTED and cancels it when the
 * owner drops below STARTED. Because repeatOnLifecycle suspends until the owner is destroyed, the
 * trace section ends only then.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsComponent

suspend fun StoryHighlightsComponent.storyHighlightsObserverCoroutine(owner: LifecycleOwner) {
    TraceLogger.begin("StoryHighlightsComponent@b00f.initObserver\$1")
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, StoryHighlightsObserverBlock(this, null))
    TraceLogger.end("StoryHighlightsComponent@b00f.initObserver\$1")
}
