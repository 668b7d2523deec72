package app.ui

import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService
import kotlin.jvm.internal.AFwS208S0000000_28

object StoryAnniversaryHolder {

    val serviceLazy: LazyValue<StoryFriendAnniversaryService> =
        LazyFactory2.lazyOf(AFwS208S0000000_28.`get$arr$`(186))

    fun getStoryFriendAnniversaryService(): StoryFriendAnniversaryService =
        serviceLazy.value
}
