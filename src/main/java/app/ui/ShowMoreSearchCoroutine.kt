/*
 * After a show-more tap, reloads the inbox search view model through refreshInner2, inside one
 * matching pair of TraceLogger calls.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM

/**
 * InboxSearchDefaultVM.onShowMore 的协程体。
 *
 * 搜索主页"点击更多"后重新拉取。
 */
internal object ShowMoreSearchCoroutine {
  suspend fun run(vm: InboxSearchDefaultVM) {
    TraceLogger.begin("InboxSearchDefaultVM@600.onShowMore\$1")
    vm.refreshInner2()
    TraceLogger.end("InboxSearchDefaultVM@600.onShowMore\$1")
  }
}
