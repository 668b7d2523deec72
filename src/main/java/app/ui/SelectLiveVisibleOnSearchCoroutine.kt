/*
 * Performs a single contact search for the select-live-visible source over a fixed row list and
 * key. It runs on the caller's dispatcher and does not handle exceptions. Rows are keyed by their
 * IMContact, ContactSelectionHelper.searchContacts resumes the suspended continuation with
 * matches, and the matches are rebuilt as search-page copies of their rows.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.suspendCoroutine

/**
 * 输入框搜索 协程
 */
class SelectLiveVisibleOnSearchCoroutine(
    private val list: List<SelectorContactItem>,
    private val searchKey: String,
    private val selectLiveVisibleSource: SelectLiveVisibleConvSearchDataSourceProtocol
) {
    suspend fun search(): SearchSuccessResult {
        TraceHelper.beginSection("SelectLiveVisibleConvSearchDataSourceProtocol@18eb.onSearch\$4")

        // 联系人 -> 列表项
        val map = list.mapNotNull {
            val item = it.extras["contact"]
            if (item is IMContact) item to it else null
        }.toMap()

        // 搜索联系人
        val mRemoteResult = suspendCoroutine<List<Any>> {
            // The coroutine stays suspended until the continuation passed here is resumed. The
            // source's searchCache value fills the argument slot that the data sources use for
            // their disposable bag.
            ContactSelectionHelper.searchContacts(searchKey,
                it,
                list,
                selectLiveVisibleSource.searchCache.value,
                { item: SelectorContactItem -> item.extras["contact"] as? IMContact })
        }

        val resultList = mutableListOf<SelectorContactItem>()
        mRemoteResult.forEach {
            // Results missing from the map, such as contacts not in this list, are skipped.
            val selectorContactItem = map[it]
            if (selectorContactItem != null) {
                val searchItem = selectorContactItem.copyWith(
                    contentPageType = PageInfo(PageType.TYPE_SEARCH_PAGE, ""),
                    extraMap = mutableMapOf<String, Any>().also { extras ->
                        extras.putAll(map[it]?.extras ?: emptyMap())
                        extras["is_search"] = true
                    },
                    updateReason = searchKey
                )

                resultList.add(searchItem)
            }
        }

        // An empty match list becomes a single header row built from a string resource.
        val list = if (resultList.isEmpty()) {
            listOf(
                SelectorHeaderItem(
                    AppContextHolder.appContext.getString(R.string.jww)
                )
            )
        } else {
            resultList
        }

        val result = SearchSuccessResult(list)
        TraceHelper.endSection("SelectLiveVisibleConvSearchDataSourceProtocol@18eb.onSearch\$4")
        return result
    }
}
