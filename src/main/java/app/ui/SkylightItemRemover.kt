/*
 * Removes a user's entry from the skylight list by uid and keeps SkylightCache3 in step for the
 * assem's current tab. The first pass removes a ranked-user match and records it in view-model
 * state; when reordering is enabled, a second pass removes a matching following or story item from
 * the cache.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem

class SkylightItemRemover(val assem: FeedSkylightListAssem) : SkylightItemRemoveListener {
    override fun removeItemByUid(uid: String?, extra: SkylightRemoveExtra?) {
        // Failures in the first pass are swallowed by runCatching; the reorder pass below runs
        // outside it.
        runCatching {
            val viewModel = assem.viewModel
            val items = viewModel.listGetAll()
            if (items != null) {
                // A null uid also makes the left side null for items that are not RankedUserItem,
                // so then the first item of any type matches.
                val target = items.firstOrNull { item ->
                    (item as? RankedUserItem)?.user?.uid == uid
                }
                if (target != null) {
                    viewModel.listRemoveItem(target)
                    viewModel.setState {
                        copy(removedItem = target)
                    }
                    // The return only leaves the runCatching block; the reorder pass still runs.
                    when (target) {
                        is StorySkylightItem -> {
                            val currentTab = assem.tabType
                            val rect = target.aweme
                            SkylightCache3.updateAweme(currentTab, rect)
                        }
                        else -> return@runCatching
                    }
                }
            }
        }
        // Searches the list again, after the removal above.
        if (ReorderFlags.enableReorder) {
            val allItems = assem.viewModel.listGetAll()
            val target = allItems?.firstOrNull { item ->
                (item is SkylightFollowingItem && item.user.user.uid == uid) ||
                        (item is StorySkylightItem && item.user?.uid == uid)
            }
            when (target) {
                is FeedPanelAbilityMarker -> {
                    val tab = assem.tabType
                    SkylightCache3.removeItem(tab, target)
                }
                else -> return
            }
        }
    }

    override fun onMuteCleared(uid: String?) {}
}
