/*
 * Launches the avatar fetch as a job in the given scope and waits for it no longer than the
 * configured timeout. If the holder is still not finished afterwards, it finishes the holder. The
 * holder is released on both the normal and the failing path.
 */
package app.ui

import com.ss.android.ugc.aweme.story.experiment.feed.AvatarFetchStoryLoadingConfigData

// StoryAvatarPreloadAnimator$start$2
class StoryAvatarPreloadStartCoroutine(private val holder: ComposeResultHolder) : CoroutineScope {
  override suspend fun run(scope: CoroutineScopeHolder) {
    TraceLogger.begin("StoryAvatarPreloadAnimator@3e2c.start$2")
    try {
      val fetchJob = CoroutineLauncher6.launch(scope, null, null, {
        StoryAvatarFetchJobCoroutine(holder).run()
      }, 3)
      val settings = SettingsHolder14.settings.value as AvatarFetchStoryLoadingConfigData
      // Anything thrown by the timed wait or by onFinish reaches the catch, which releases the
      // holder and rethrows, so release runs once on either path.
      TimeoutHelper.withTimeout(settings.timeout) {
        StoryAvatarWaitJobCoroutine(fetchJob).run()
      }
      // onFinish is skipped when the holder already reports finished, so it is not called twice.
      if (!holder.isFinished) {
        holder.onFinish()
      }
    } catch (e: Throwable) {
      holder.release()
      throw e
    }
    holder.release()
    TraceLogger.end("StoryAvatarPreloadAnimator@3e2c.start$2")
  }
}
