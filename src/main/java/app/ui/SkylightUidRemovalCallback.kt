/*
 * Removes the skylight list entries tied to a uid. Live-notice items whose notice user matches and
 * story cells whose user matches are gathered from the host's view model. Each one is removed from
 * the list and then passed to onItemRemoved. When a matched entry is a highlights item and only
 * one highlights item is in the list, the highlights divider is removed along with it.
 */
package app.ui

import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsDividerItem
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsItem

class SkylightUidRemovalCallback(val skylightHost: PublishStartTarget) :
    MuteActionCallback {
    override fun removeForUid(uid: String, callback: RedDotCallback) {
        val host = skylightHost
        // Exceptions thrown while reading or removing are caught here, so a failure ends the
        // removal part-way without reaching the caller.
        runCatching {
            val viewModel = host.getViewModel()
            val matchedItems = ArrayList<DiffItem>()
            val allItems = viewModel.listGetAll()
            if (allItems != null) {
                for (item in allItems) {
                    if (item is InboxLiveNoticeItem) {
                        val liveNotice = item.liveNotice()
                        val noticeUid = liveNotice?.user?.uid
                        // A missing notice or user gives a null uid, which never equals the
                        // non-null uid passed in.
                        if (noticeUid == uid) {
                            matchedItems.add(item)
                        }
                    } else if (item is StoryCellItem) {
                        val storyUid = item.user?.uid
                        if (storyUid == uid) {
                            matchedItems.add(item)
                        }
                    }
                }
            }
            val itemsToRemove = ArrayList<DiffItem>(matchedItems)
            if (itemsToRemove.size > 0) {
                // Only the first matched highlights item is looked for; its presence alone
                // triggers the divider check.
                val highlightsItem = itemsToRemove.firstOrNull { item -> item is SkylightHighlightsItem }
                if (highlightsItem != null) {
                    val currentItems = viewModel.listGetAll()
                    if (currentItems != null) {
                        // The divider goes too when the last highlights item is removed
                        val highlightsCount = currentItems.count { item -> item is SkylightHighlightsItem }
                        // A count of exactly 1 means the list holds one highlights item, and that
                        // item is among the matches. With two present, the divider stays.
                        if (highlightsCount == 1) {
                            val latestItems = viewModel.listGetAll()
                            val divider =
                                latestItems?.firstOrNull { item -> item is SkylightHighlightsDividerItem }
                            if (divider != null) {
                                itemsToRemove.add(divider)
                            }
                        }
                    }
                }
                // Each item leaves the list before onItemRemoved is called for it. The divider, if
                // added, goes last.
                for (item in itemsToRemove) {
                    viewModel.listRemoveItem(item)
                    viewModel.onItemRemoved(item)
                }
            }
            viewModel
        }
    }

    override fun onMuteRemoved(uid: String) {
    }
}
