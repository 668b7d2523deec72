/*
 * Drives tab selection on an e-commerce search fragment. It posts switch tasks onto the fragment
 * view's queue and adds or removes search-bar listeners for the tab's page type. If the fragment
 * has no view, no task is posted, but listener changes still happen.
 */
package app.ui

import app.runnable.FragmentTaskRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchFragment
import kotlin.jvm.internal.AwS136S0201000_9

class SearchTabSwitcher(private val fragment: EcSearchFragment) : PageCallback2 {

    override fun selectTab(index: Int, isResetSelect: Boolean, from: FeedUpdate) {
        val switchAction = TabSwitchAction(fragment, index, isResetSelect, from)
        fragment.view?.let { HandlerHook.viewPost(it, FragmentTaskRunnable(fragment, switchAction, 48)) }
        // Listener changes run at once, before the posted switch executes, and a reset selection
        // leaves listeners unchanged.
        if (!isResetSelect) {
            SearchTabUtils.getTabType(index)?.let { type ->
                when (type) {
                    PageType13.NORMAL -> fragment.searchBarAbility?.addSearchListener(PageType13.NORMAL)
                    PageType13.AI -> fragment.searchBarAbility?.addSearchListener(PageType13.AI)
                    else -> {}
                }
            }
        }
    }

    override fun postSelectTab(index: Int, from: FeedUpdate) {
        val task = AwS136S0201000_9(fragment, index, from, 8)
        fragment.view?.let { HandlerHook.viewPost(it, FragmentTaskRunnable(fragment, task, 48)) }
    }

    override fun postSelectTabAndDetach(index: Int, from: FeedUpdate) {
        val task = AwS136S0201000_9(fragment, index, from, 9)
        fragment.view?.let { HandlerHook.viewPost(it, FragmentTaskRunnable(fragment, task, 48)) }
        // Removal happens at once, ahead of the posted task, and an index with no tab type skips
        // it.
        SearchTabUtils.getTabType(index)?.let {
            fragment.searchBarAbility?.removeSearchListener(it)
        }
    }
}
