/*
 * Saves the fragment's work as a draft. The view model publishes the draft in the
 * SharedIoScope.sharedIoJob context, then thoughtAvatarSaveTask runs on
 * SharedMainScope.mainDispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun StoryThoughtAvatarCreationFragment.saveToDraftCoroutine() = MultiLifecycleCoroutineScope(viewLifecycleOwner).launch {
    TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.saveToDraft\$1")

    withContext(SharedIoScope.sharedIoJob) {
        TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.saveToDraft\$1\$1")

        // With no context, publishing is skipped, but thoughtAvatarSaveTask below still runs.
        context?.let { viewModel.publishDraft(it) }

        TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.saveToDraft\$1\$1")
    }

    withContext(SharedMainScope.mainDispatcher) {
        thoughtAvatarSaveTask()
    }

    TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.saveToDraft\$1")
}
