/*
 * Turns search feed events into refresh actions sent through the fragment's search context
 * ability. A feed list containing an item with dynamic patch origin type 48 sends a refresh with a
 * random request id, unless one is already pending. Each search result except an "inspire_switch"
 * entry sends a refresh with no id.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

class SearchFeedListener(
    fragment: SearchJediMixFeedFragment
) : SearchResultListener2 {

    private val contextAbility: ISearchContextAbility = fragment.fromOwner()

    override fun onFeedListUpdated(feedList: SearchMixFeedList?) {
        // A null list or null items count as no match.
        val hasInspireCard = feedList?.let { list ->
            list.mItems?.any { item ->
                item.dynamicPatch?.originType == 48
            } ?: false
        } == true

        if (hasInspireCard) {
            val session = contextAbility.sessionWrapper().value
            // Sends nothing while a refresh is already pending, so repeated updates don't queue
            // extra requests.
            if (session.pendingRefresh == null) {
                contextAbility.dispatch(
                    SearchRefreshAction(requestId = RandomLongs.nextLargeLong().toString())
                )
            }
        }
    }

    override fun onSearchResult(param: SearchResultParam?, feedList: SearchMixFeedList?) {
        "before refresh request, enterMethod = [${param?.enterMethod}]"

        // A null param is not "inspire_switch", so it still sends the refresh.
        if (param?.enterMethod == "inspire_switch") {
            return
        }

        contextAbility.dispatch(
            SearchRefreshAction(requestId = null)
        )
    }
}
