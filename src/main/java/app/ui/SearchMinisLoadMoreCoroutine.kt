/*
 * Loads the next page of mini results for the activity, starting from its current itemCount. It
 * then updates the paging state and title and maps the returned items to item models. Those models
 * are handed to searchMinisUpdateBlock on the main thread, and the loading flag is cleared last.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.core.SearchMinisAllResultsActivity
import com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.model.SearchMinisItemDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchMinisAllResultsActivity.loadMoreItems() {
    val response = loadMoreResults(itemCount)
    val buttonText = response?.data?.miniGameLoadMoreData?.cardTextList?.firstOrNull { it.textKey == "minis_search_card_click_button" }?.textContent
    val textContent = response?.data?.miniGameLoadMoreData?.cardTextList?.firstOrNull { it.textKey == "minis_search_card_recent_tag" }?.textContent
    val title = response?.data?.miniGameLoadMoreData?.cardTextList?.firstOrNull { it.textKey == "minis_search_card_title" }?.textContent

    // hasMore ends up false when the response is null or when it carries no offset.
    hasMore = response?.hasMore == true
    val offset = response?.offset
    if (offset != null) {
        itemCount = offset
    } else {
        hasMore = false
    }

    if (title != null) titleText = title

    // Only recently used items get the recent tag text. Indexes restart at 0 on each page.
    val list = response?.data?.miniGameLoadMoreData?.loadMoreList?.mapIndexed { index, it ->
        SearchMinisItemDataModel(
            it,
            buttonText,
            if (it.isRecently == true) textContent else "",
            etParams,
            true,
            index.toString()
        )
    }
    if (list != null) {
        withContext(Dispatchers.Main) { searchMinisUpdateBlock(list) }
    }
    // Cleared even when the response or list is null.
    isLoadingMore = false
}
