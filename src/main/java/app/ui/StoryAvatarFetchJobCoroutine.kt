/*
 * Runs the holder's fetch for its current avatarId between trace markers.
 * StoryAvatarPreloadStartCoroutine launches this as the fetch job it then waits on.
 */
package app.ui

// StoryAvatarPreloadAnimator$start$2$fetchJob$1
class StoryAvatarFetchJobCoroutine(private val holder: ComposeResultHolder) : CoroutineScope {
  override suspend fun run() {
    TraceLogger.begin("StoryAvatarPreloadAnimator@3e2c.start$2\$fetchJob$1")
    val avatarId = holder.avatarId
    holder.fetch(avatarId)
    TraceLogger.end("StoryAvatarPreloadAnimator@3e2c.start$2\$fetchJob$1")
  }
}
