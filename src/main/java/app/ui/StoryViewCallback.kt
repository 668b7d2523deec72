package app.ui

import com.ss.android.ugc.aweme.feed.model.story.UserStory
import kotlin.jvm.internal.AFwS259S0000000_25

class StoryViewCallback(
    private val story: UserStory,
    private val awemeId: String,
    private val tracker: StoryViewTracker,
    private val enterFrom: String?
) : Function1<TouchpointRequest, Unit> {

    override fun invoke(touchpointRequest: TouchpointRequest) {
        val wasAllViewed = story.allViewed
        story.allViewed = true

        if (StoryFeedHelper.isCurrentUser(awemeId) && !wasAllViewed && !story.fakeAwemeShell) {
            MineStoryUpdater.update(AFwS259S0000000_25.`get$arr$`(511))
        } else {
            AwemeFactory.instance.removeAweme(awemeId)
        }

        if (!touchpointRequest.success) {
            val map = HashMap<String, String?>()
            val reaction = touchpointRequest.holder?.target
            map["errorId"] = reaction?.toString()
            val holder = touchpointRequest.holder
            map["errorMsg"] = if (holder != null) "aid is not in storyLiteMetadata" else null
            map["enter_from"] = enterFrom
            StoryCache.reportMonitor(map, MonitorKind.STORY_STATUS_CHANGE_MONITOR, reaction)
        }

        StoryViewTracker.cacheStory(story, awemeId)
    }
}
