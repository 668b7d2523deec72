/*
 * Tells the search box view model to change to the next page whenever the second tab name is
 * anything other than "For You".
 */
package app.ui

import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel

class SearchBoxFypListener(
    val viewModel: SearchBoxFYPViewModel
) : KeyValueSink {
    override fun onTabChanged(tabName1: String, tabName2: String) {
        if (tabName2 != "For You") {
            viewModel.updateState(SearchBoxEvent.CHANGE_NEXT_PAGE, null, false)
        }
    }
}
