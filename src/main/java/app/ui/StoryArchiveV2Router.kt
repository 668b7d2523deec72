/*
 * Opens the story detail page from the archive. It looks up the feed-shared view model for the
 * page key through the pluggable SPI, writes the current and target aweme ids into its state, then
 * builds and opens the story detail route. It returns without navigating if either the service or
 * the model is missing.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.archive2.IStoryArchiveV2Service

object StoryArchiveV2Router {

    @JvmStatic
    fun openStoryDetail(
        context: Context,
        cell: PowerCell,
        pageInfo: StoryArchivePageInfo,
        awemeId: String?,
        targetAwemeId: String
    ) {
        val service = pluggableSpi(IStoryArchiveV2Service::class.java) ?: return
        val model = service.getFeedSharedViewModel(pageInfo.pageKey, cell) ?: return
        // This update runs before the route opens, so the ids are already in the shared model when
        // navigation starts.
        model.setState {
            this.setCurrentAid(awemeId)
            this.setTargetAid(targetAwemeId)
        }

        SmartRouter.buildRoute(context, "aweme://story/detail").apply {
            withParam("video_from", "STORY_ENTRANCE_ARCHIVE")
            withParam("enter_from", "story_archive")
            // The extra params carry the target aid and the archive page key as a HashMap of
            // strings.
            withParam(
                "feed_param_extra",
                hashMapOf(
                    Pair("enter_position", "video_cover"),
                    Pair("story_card_target_aid", targetAwemeId),
                    Pair("story_archive_v2_page_key", pageInfo.pageKey)
                )
            )
            withParam("id", awemeId)
            withParam("story_cover_transition", true)
            open()
        }
    }
}
