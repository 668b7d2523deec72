package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

object StoryCardEligibility {
    /**
     * Group chat is detected from the page entrance or the single-avatar flag; otherwise the
     * answer falls back to IntModeBaseSwitchA.
     */
    fun isGroupChatStory(state: CellContextState): Boolean {
        if (state.pageParams?.param?.from == "STORY_ENTRANCE_INBOX_GROUP_CHAT") return true
        val navArgModel = state.pageParams?.param?.navArgModel
        if (navArgModel != null && navArgModel.storyIsFromGroupChatSingleAvatar == true) return true
        return IntModeBaseSwitchA.isModeTwo()
    }

    fun isStoryCardVisible(params: VideoItemParams, state: CellContextState): Boolean {
        val baseFeedPageParams = params.baseFeedPageParams
        // Group chat openings recorded on the item params go straight to the restriction checks.
        // Other openings need a group chat state, a followable author and an entrance listed in
        // supportedEntrances.
        if (baseFeedPageParams?.param?.from != "STORY_ENTRANCE_INBOX_GROUP_CHAT") {
            val navArgModel = params.baseFeedPageParams?.param?.navArgModel
            if (navArgModel == null || navArgModel.storyIsFromGroupChatSingleAvatar != true) {
                if (isGroupChatStory(state) && UserUtils.isFollowableAuthor(params.aweme.author)) {
                    val from = params.baseFeedPageParams?.param?.from
                    if (ArrayUtils.indexOf(from, StoryEntranceConstants.supportedEntrances) >= 0) return true
                }
                return false
            }
        }
        return !AwemeStatusHelper.isRestricted(params.aweme) &&
            !UserUtils.isAuthorRestricted(params.aweme) &&
            !UserUtils.isCurrentUser(params.aweme.author, false)
    }
}
