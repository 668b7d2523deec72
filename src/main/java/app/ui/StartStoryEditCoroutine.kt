/*
 * Builds an edit intent from the event and opens the story editor from the given context.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.EventStruct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveEventOuterService.startStoryEdit(eventStruct: EventStruct, context: Context) {
    // If no intent can be built, the call returns without starting anything.
    val intent = StoryEditIntentBuilder.buildEditIntent(eventStruct) ?: return

    // Start the editor on the main thread
    withContext(Dispatchers.Main) { context.startActivity(intent) }
}
