/*
 * Suspends until the given job completes. It is the body of the timed wait in
 * StoryAvatarPreloadStartCoroutine, so that timeout bounds this join.
 */
package app.ui

// StoryAvatarPreloadAnimator$start$2$1
class StoryAvatarWaitJobCoroutine(private val job: Job2) : CoroutineScope {
  override suspend fun run() {
    TraceLogger.begin("StoryAvatarPreloadAnimator@3e2c.start$2\$1")
    job.join()
    TraceLogger.end("StoryAvatarPreloadAnimator@3e2c.start$2\$1")
  }
}
