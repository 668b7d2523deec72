/*
 * Starts storing the item on the repository's own scope, then refreshes the view model. The launch
 * call does not wait for the store to finish, so refreshInner is not ordered after it.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM
import kotlinx.coroutines.launch

internal suspend fun storeSearchItemJob(vm: InboxSearchDefaultVM, item: InboxSearchRecentStoreItem) {
    TraceLogger.begin("InboxSearchDefaultVM@600.storeSearchItem\$1")
    InboxSearchRecentRepository.scope.launch {
        storeRecentItemJob(item)
    }
    vm.refreshInner()
    TraceLogger.end("InboxSearchDefaultVM@600.storeSearchItem\$1")
}
