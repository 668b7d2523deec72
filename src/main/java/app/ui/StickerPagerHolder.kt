/*
 * Binds a sticker ViewPager and a row of page-indicator dots to one PageState. The holder also
 * acts as the PageStateProvider for the pager adapter. On construction it wires the adapter and
 * page-change listener, restores the selected group from the shared savedPageIndex, and jumps the
 * pager to that group's current page. refreshAvatarList rebuilds the dots from the selected
 * group's page count and current page.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class StickerPagerHolder(
    val stickerPagerListener: StickerPagerListener,
    stickerPagerUi: StickerPagerUi,
    parent: ViewGroup,
) : BaseStickerHolder(parent, R.layout.c5h), PageStateProvider {

    val stickerPagerView by lazy {
        itemView.findViewById<ViewPager>(
            R.id.jyi
        )
    }
    val avatarListView by lazy {
        itemView.findViewById<RecyclerView>(
            R.id.jyh
        )
    }
    val scope = CoroutineScopeFactory.create(Dispatchers2.defaultDispatcher)
    val pageState = PageState(stickerPagerUi)

    val avatarListController: AvatarListController
    var pendingFirstLoad = false

    companion object {
        /**
         * Lives in the companion object, so every holder instance reads the same value during
         * init.
         */
        var savedPageIndex = 0
    }

    init {
        // The inflated view must actually be a StickerViewPager, or this cast throws.
        val stickerPagerAdapter = StickerPagerAdapter(
            stickerPagerListener, this,
            stickerPagerView as StickerViewPager,
        )
        stickerPagerView.adapter = stickerPagerAdapter
        avatarListController = AvatarListController(
            avatarListView,
        )
        // Must come after avatarListController is assigned, because the method reads it.
        refreshAvatarList()
        stickerPagerView.addOnPageChangeListener(StickerPageChangeListener(this))

        pendingFirstLoad = true
        val restoredIndex = savedPageIndex
        // An out-of-range index leaves the PageState selection as it was.
        if (restoredIndex >= 0 && restoredIndex < pageState.items.size) {
            pageState.selectedIndex = restoredIndex
            pageState.selected = ListProtector.get(pageState.items, restoredIndex)
        }
        // The pager position is the sum of the page counts before the selected group plus its current page
        var pageOffset = 0
        var position = 0
        for (item in pageState.items) {
            val selected = pageState.selected
            // Matches by identity, so if no item is the same object, position stays 0.
            if (selected != null && item === selected) {
                // For example, with groups of 3 and 2 pages and the second group selected on its
                // page 1, the offset is 3 and the position is 4.
                position = selected.currentPage() + pageOffset
                break
            }
            pageOffset += item.pageCount()
        }
        stickerPagerView.setCurrentItem(position, false)
        // onReady is called here only for position 0. For any other position, pendingFirstLoad
        // stays true.
        if (pendingFirstLoad && position == 0) {
            pendingFirstLoad = false
            stickerPagerView.currentItem
            stickerPagerListener.onReady()
        }
    }

    override fun providePageState(): PageState = pageState

    fun refreshAvatarList() {
        val controller = avatarListController
        // With no selected group, all three values become 0, so zero dots are built.
        val pageCount = pageState.selected?.pageCount() ?: 0
        val currentPage = pageState.selected?.currentPage() ?: 0
        val indicatorKey = pageState.selected?.indicatorKey() ?: 0
        val adapter = controller.adapter
        // The dots are rebuilt only when the count, selected index or key changed. This avoids a
        // full adapter refresh on every call.
        if (adapter.dotCount != pageCount || adapter.selectedIndex != currentPage || adapter.indicatorKey != indicatorKey) {
            adapter.dotCount = pageCount
            adapter.indicatorKey = indicatorKey
            adapter.items.clear()
            for (index in 0 until pageCount) {
                val indicatorItem = IndicatorItem()
                indicatorItem.iconRes = R.drawable.br4
                adapter.items.add(indicatorItem)
                // For example, with pageCount 3 and currentPage 1, three dots are built and the
                // second is marked selected. If currentPage falls outside the range, no dot is
                // selected and selectedIndex keeps its old value.
                if (index == currentPage) {
                    adapter.selectedIndex = currentPage
                    ListProtector.get(adapter.items, currentPage).selected = true
                }
            }
            adapter.notifyDataSetChanged()
        }
        // Runs on every call, whether or not the dots were rebuilt.
        ViewUtils2.applyVisibility(avatarListView, 0)
    }
}
