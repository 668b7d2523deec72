/*
 * Handles a boot-time story feed response. The inbox service receives it only when the current
 * user's uid equals the uid recorded for the preload. The end time and performance report are
 * recorded in every case.
 */
package app.ui

import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse

internal class StoryFeedPreloader<T> : Consumer2 {
    override fun accept(o: Any?) {
        TraceLogger.beginSection("StoryInboxService@5d4b.preloadOnBoot\$1")
        // Any other type throws here, before the timing is recorded.
        val it = o as StoryGetFeedByPageResponse
        val user = ServiceLocator31.accountUserService().curUser
        if (user != null) {
            val uid = user.uid
            if (uid != null && uid == StoryInboxServiceImpl2.preloadUid) {
                FeedServiceProvider.storyInboxService().onFeedPreloaded(it)
            }
        }
        StoryInboxPreloadPerf.preloadEnd = System.currentTimeMillis()
        StoryInboxPreloadPerf.reportPerf(true, "")
        TraceLogger.endSection("StoryInboxService@5d4b.preloadOnBoot\$1")
    }

    companion object {
        @JvmField
        val INSTANCE = StoryFeedPreloader<Any>()
    }
}
