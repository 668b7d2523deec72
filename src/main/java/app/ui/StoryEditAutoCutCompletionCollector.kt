/*
 * Collects the auto-cut view's theme items into an EditFlowCollector bound to the story toolbar
 * component, only while the component's lifecycle is at least STARTED.
 */
package app.ui

import Y.EditFlowCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent

internal suspend fun collectStoryEditAutoCutCompletion(
    autoCutView: AutoCutView,
    component: StoryEditToolbarComponent
) {
    TraceLogger.begin("StoryEditToolbarComponent@d7fe.observeAutoCutAITaskCompletion\$1\$1")
    // The chain runs until the component's lifecycle is destroyed, so the closing trace marker is
    // reached only after that.
    autoCutView.observeThemeItems()
        .flowWithLifecycle(component.lifecycle, Lifecycle.State.STARTED)
        .collect(EditFlowCollector(component, 2))
    TraceLogger.end("StoryEditToolbarComponent@d7fe.observeAutoCutAITaskCompletion\$1\$1")
}
