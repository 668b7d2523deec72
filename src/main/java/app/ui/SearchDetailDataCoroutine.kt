/*
 * Builds detail search items from a message list and pushes them into the view model's state,
 * stopping if the scope was cancelled in between.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.viewmodel.IMSearchDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class SearchDetailDataCoroutine(
    private val viewModel: IMSearchDetailVM,
    private val list: List<ConversationMessage>,
    private val keywords: IMUser?,
    private val searchKeyword: String,
    private val itemSource: ItemSource
) {
    suspend fun execute(scope: CoroutineScope) {
        val build = SearchItemBuilder.buildItems(
            list,
            keywords,
            searchKeyword,
            viewModel.searchTracker,
            itemSource,
            IMContactApi.instance().getBizInfoService(),
            false
        )
        // Throws if the scope was cancelled while building, so stale items never replace the
        // current state.
        scope.ensureActive()
        viewModel.setStateImmediate {
            copy(items = build)
        }
    }
}
