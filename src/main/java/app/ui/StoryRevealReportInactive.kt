/*
 * Sends one story reveal report with argument 1 on every call; failures reach the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.reveal.StoryRevealActiveManager

private suspend fun StoryRevealActiveManager.reportInactiveIfNeeded() {
    StoryApi.api.reportStoryReveal(1)
}
