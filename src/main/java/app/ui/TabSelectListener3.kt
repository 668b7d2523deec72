/*
 * Reacts to tab selection by telling the TabPanelController to mark the tab, switch to the
 * matching page and, when lazy loading is on, ask that page's view to load its data. The
 * controller's isSwipeEnabled flag selects the path: when it is false, the listener emits a
 * page-selected event, hides a view in the tab and may record a flag for the current user. When it
 * is true, these steps are skipped and the flag is reset to false, so it affects only one
 * selection.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class TabSelectListener3(private val categoryPage: TabPanelController) : OnTabSelectedListener {
    override fun onTabSelected(ruTabItem: TabItem11, basePanelEnter: Boolean) {
        categoryPage.handleTab(ruTabItem, true)
        val position = ruTabItem.position
        // getOrNull means a tab with no page at its position only gets the tab styling and skips
        // page switching.
        categoryPage.pages.getOrNull(position)?.first?.let {
            categoryPage.selectPage(position, true)
            // The page's second element builds or returns its view, and the view carries its
            // StickerPanelCallback4 as a tag under R.id.k9t.
            if (categoryPage.lazyLoad) {
                (ListProtector.get(categoryPage.pages, position).second.invoke()
                    .getTag(R.id.k9t) as? StickerPanelCallback4)?.loadData()
            }
            if (!categoryPage.isSwipeEnabled) {
                categoryPage.pageSelectedEvents.onNext(it to position)
            }
        }
        if (!categoryPage.isSwipeEnabled) {
            val tabCustomView = categoryPage.tabLayout.getTabView(ruTabItem.position) as? CustomTabView

            tabCustomView?.findViewById<View>(R.id.lbx)?.updateVisibility(View.GONE)

            val imageView = categoryPage.tabLayout.getTabView(ruTabItem.position)
            (imageView as? CustomTabView)?.findViewById<View>(R.id.k_1)?.getTag(R.id.k9x).let { tag ->
                if (tag == EffectTab.COLLECT.tag) {
                    val userId = UserServiceProvider.get().accountService.currentUserID
                    try {
                        StoreHolder.store.value.storeInt(userId, 1)
                    } catch (e: RuntimeException) {
                        // storage failures are ignored
                    }
                }
            }
        } else {
            // The flag is cleared after one skipped selection, so the next selection takes the
            // full path again.
            categoryPage.isSwipeEnabled = false
        }
    }

    override fun onTabUnselected(ruTabItem: TabItem11?) {
        ruTabItem?.let { categoryPage.handleTab(it, false) }
    }

    override fun onTabReselected(ruTabItem: TabItem11?) {
    }
}
