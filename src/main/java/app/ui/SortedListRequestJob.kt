/*
 * Fetches the share panel's sorted and stacked item lists, updates the in-memory caches and stored
 * copies only when they change, then reloads contacts and invokes the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.InternalShareSortedListResponse
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo

suspend fun requestSortedList(
    sourceType: Int,
    requestKey: String = "",
    builder: SortedListRequestCallback? = null,
) {
    // A non-positive interval disables throttling; with an interval of 5000 and a last request
    // 3000 ms ago, the call returns early.
    if (SortedListRequestInterval.lazyValue.value > 0
        && System.currentTimeMillis() - ShareSortedListManager.lastRequestTime < SortedListRequestInterval.lazyValue.value
    ) {
        return
    }

    // Any exception, including a failed cast or a failed checkValid, is swallowed, and the later
    // steps, the contact reload and the callback are skipped.
    runCatching {
        val response =
            ShareSortedListManager.buildShareList(sourceType, requestKey) as InternalShareSortedListResponse
        response.checkValid()


        val new = response.itemList?.let { ArrayList(it) }


        val newStacked = response.stackedItemList?.let { ArrayList(it) }


        // Once the cache holds a list, a response without items always counts as a change, which
        // resets the cache to empty and clears the sort store.
        if (ShareSortedListManager.sortedItemCache != new) {
            ShareSortedListManager.sortedItemCache = new ?: ArrayList()
            // 更新数据的时候，应该要清除之前的排序记录
            ShareSortedListManager.getSortStore().clear()
            ShareSortedListManager.saveSortedItems(
                sourceType,
                response.status_code,
                ShareSortedListManager.sortedItemCache
            )
        }


        if (ShareSortedListManager.stackedItemCache != newStacked) {
            ShareSortedListManager.stackedItemCache = mutableListOf<SharePanelItemInfo>().apply {
                addAll(newStacked.orEmpty())
            }

            val value = ShareSortedListManager.stackedItemCache
            // The stacked list is stored as encoded JSON under a key suffixed with the current
            // user's secUid, so each user keeps a separate copy.
            val json = JsonParser.toJson(value, false)
            val data = StringUtils.encodeValue(json)

            ShareSortedListManager.shareStore.value.storeString(
                "internal_share_stacked_item_${CurrentUserHelper.getCurrentSecUid()}",
                data
            )
        }

        // log
        val extraInfo = response.extraInfo
        if (extraInfo != null) {
            runCatching {
                val fallback = extraInfo["fallback"] as? Number
                if (fallback != null) {
                    QuickShareLogger.logInfo(
                        "ShareSortedListManager",
                        "sorted list from fallback ${fallback.toInt()}"
                    )
                }
            }
        }
        ShareSortedListManager.loadContacts(sourceType = sourceType, request = null)

        builder?.invoke()

    }

}
