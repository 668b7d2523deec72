/*
 * Sends one story reveal report with argument 2; any failure reaches the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.reveal.StoryRevealActiveManager

private suspend fun StoryRevealActiveManager.reportActive() {
    StoryApi.api.reportStoryReveal(2)
}
