/*
 * Handles clicks on search feed cards. It marks the clicked position as clicked, then scrolls the
 * grid to an offset chosen from the card's feed type and the event index, and finally shows a
 * survey for the item. The branches are checked in order and the first match wins; every branch
 * ends with showFeelgoodSurvey.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment

class SearchFeedClickHandler(val fragment: SearchJediMixFeedFragment) : AwemeCardFactory {
    override fun createHolder(i: Int): FeedViewHolder = FeedViewHolder(i)

    override fun onCardClick(
        ia: FeedViewHolder,
        que: VideoEvent,
        aweme: Aweme,
    ) {
        val fragment = fragment
        val i = ia.position
        // A null view model skips the mark.
        fragment.clickSearchViewModel?.markClicked(i, false)

        val lM = fragment.recyclerView.layoutManager as GridLayoutManager
        // This is null when the card is not laid out, and only the second branch requires it.
        val findViewByPosition = lM.findViewByPosition(i)

        when {
            getSearchFeedType(aweme) == "SearchLyricsVideo" -> {
                // For lyrics videos the scroll offset is minus the chunk padding, plus the top bar
                // state, plus the top card offset. For example, padding 20, state 100 and offset
                // 30 give 110.
                val negativeChunkPadding = -(fragment.chunkManager?.paddingTop ?: 0)
                fragment.scrollToPositionWithHub(
                    lM,
                    i,
                    negativeChunkPadding +
                        (fragment.topBarAbility?.topBarState ?: 0) +
                        TopCardExposure.topCardOffset(fragment),
                )
                fragment.showFeelgoodSurvey(i, aweme)
            }

            // Matches only the first three positions after the header rows. For example, with one
            // header, i up to 3 passes. The view must also be laid out, the card must not be a hot
            // spot, and the event index must be 71.
            NonZeroGate2.isNonZero() &&
                que.index == 71 &&
                findViewByPosition != null &&
                getSearchFeedType(aweme) != "SearchHotSpot" &&
                i - (fragment.feedAdapter as SearchMixFeedAdapter).headerCount() <= 2 -> {
                fragment.scrollToPositionWithHub(lM, i, fragment.topBarOffset)
                fragment.showFeelgoodSurvey(i, aweme)
            }

            FeatureFlagGate2.isEnabled() &&
                (que.index == 71 || que.index == 65280) -> {
                fragment.scrollToPositionWithHub(lM, i, fragment.topBarOffset)
                fragment.showFeelgoodSurvey(i, aweme)
            }

            que.index == 65458 -> {
                fragment.scrollToPositionWithHub(lM, i, fragment.topBarOffset)
                fragment.showFeelgoodSurvey(i, aweme)
            }

            else -> {
                // All other clicks only ensure the item is visible. Hot spot and featured answer
                // cards pass true for keepVisible.
                val keepVisible =
                    getSearchFeedType(aweme) == "SearchHotSpot" ||
                    getSearchFeedType(aweme) == "SearchFeaturedAnswer"
                fragment.ensureItemVisible(lM, i, keepVisible)
                fragment.showFeelgoodSurvey(i, aweme)
            }
        }
    }
}
