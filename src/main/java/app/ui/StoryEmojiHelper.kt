package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS204S0000000_25

object StoryEmojiHelper {

    @JvmStatic
    fun reportStoryEmojiShow(aweme: AwemeActionCallback2, viewState: VideoItemParams) {
        val regionFlag = OptimizerHelper.regionFlag
        val eventType = viewState.mEventType
        AccountServiceProxy.init()
        val currentUserId = AccountServiceProxy.service.userService().curUserId
        val storyKey = StoryFeedHelper.buildStoryKey(viewState.aweme, currentUserId)
        val type = if (viewState.aweme.isTikTokStory) "show_on_story" else "show_on_video"
        (ForwardServiceHolder.getForwardService(AFwS204S0000000_25.`get$arr$`(512)).value as ForwardService)
            .sendMemorableView("show", "story_page")
        aweme.feedState?.setFeedClickListener(
            AwemeClickListener2(viewState, storyKey, eventType, type, aweme)
        )
    }

    @JvmStatic
    fun bindFeedState(viewHolder: AwemeActionCallback2, view: View) {
        viewHolder.feedState = view.findViewById(R.id.a8g)
        viewHolder.feedState?.let {
            ServiceManager.get().getService(IComponentStatus::class.java).setComponentClickStatusExperimental(it, ClickStatus.POSITIVE)
        }
    }
}
