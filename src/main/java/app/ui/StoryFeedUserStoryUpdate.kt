package app.ui

import com.ss.android.ugc.aweme.feed.model.story.UserStory

// Stores the updated user story for the given user.
suspend fun storyFeedUserStoryUpdate(userId: String, story: UserStory) {
    TraceLogger.begin("StoryFeedViewUpdater@d417.updateUserStoryToPO\$1")
    // The write goes to the skylight card provider, bracketed by the trace calls.
    SkylightServiceProvider.getSkylightCardProvider().updateUserStory(userId, story)
    TraceLogger.end("StoryFeedViewUpdater@d417.updateUserStoryToPO\$1")
}
