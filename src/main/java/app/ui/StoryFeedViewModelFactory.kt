/*
 * Picks a story feed creator from the entrance the feed was opened from and from feature flags.
 * The chosen creator then builds the StoryFeedViewModel for the given fragment, owner and feed
 * parameters.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryFeedViewModel

object StoryFeedViewModelFactory {

    @JvmStatic
    fun createViewModel(
        fragment: Fragment,
        owner: ViewModelStoreOwner,
        feedParam: FeedParam2
    ): StoryFeedViewModel {
        // Branches are tried in order. For example, the archive entrance with the live flag off
        // falls through and gets the default creator, unless promo is enabled and the aid is
        // reveal_story.
        return when {
            feedParam.from == "STORY_ENTRANCE_ARCHIVE"
                    && LiveFeatureFlags.isEnabled() -> StoryArchiveViewModel()

            feedParam.from == "STORY_ENTRANCE_HIGHLIGHTS" -> StoryHighlightsViewModel()

            feedParam.from == "STORY_ENTRANCE_MUSIC_COVER_AVATAR"
                    && MusicCoverConfig.isEnabled() -> StoryMusicCoverFeedCreator()

            PromoEnabledConfig.isPromoEnabled() && feedParam.aid == "reveal_story" -> StoryRevealFeedCreator()

            else -> StoryDefaultViewModel()
        }.createViewModel(fragment, owner, feedParam)
    }
}
