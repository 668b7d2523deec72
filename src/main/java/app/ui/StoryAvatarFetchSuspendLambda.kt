package app.ui

/**
 * SuspendLambda: requests the stories for the bracket-wrapped story key and
 * awaits the result.
 *
 * @see StoryServiceDelegate
 * @see TraceLogger
 */
private suspend fun fetchStory(storyKey: String): Any? {
    TraceLogger.begin("StoryAvatarPreloadAnimator@3e2c.fetchStory\$story\$1")
    val call = StoryServiceDelegate.instance
        .fetchUserStories("[" + storyKey + ']')
    val result = call.await()
    TraceLogger.end("StoryAvatarPreloadAnimator@3e2c.fetchStory\$story\$1")
    return result
}
