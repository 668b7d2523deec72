/*
 * Binds tab indicator data to a TabIndicatorView pendant. bindValue rebuilds one
 * TabIndicatorTextView per group, marks the selected tab, and attaches a price-details event to
 * each child, which reports through the list helper. A tab click passes the tab's group index to
 * listHelper.scrollToPosition. onItemSelected passes list selection changes back to
 * setTabPosition, so the indicator follows the list.
 */
package app.ui

import android.view.Gravity
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorDataVO

class TabIndicatorPresenter(parentView: PendantContainerView, abilityHost: AbilityHost) :
    PendantView<TabIndicatorDataVO, TabIndicatorView>(TabIndicatorView(parentView.context), abilityHost),
    PendantSelectListener {

    init {
        // The item-data argument is ignored, and a null listHelper makes the click do nothing.
        view.clickStrategy = { position, _ ->
            listHelper?.scrollToPosition(position)
        }
    }

    override fun createLayoutParams(): FrameLayout.LayoutParams {
        // Width -2 means WRAP_CONTENT, and the height is 20 dp in pixels.
        return FrameLayout.LayoutParams(-2, DimensionUtils.toPx(20).toInt()).apply {
            gravity = Gravity.END or Gravity.BOTTOM
            bottomMargin = DimensionUtils.toPx(16f).toInt()
            rightMargin = DimensionUtils.toPx(16f).toInt()
        }
    }

    override fun bindValue(data: TabIndicatorDataVO): Boolean {
        val selectedIndex = listHelper?.currentIndex
        view.tabData = data
        // Only the first bind seeds the selection, from the helper's current index or 0. Later
        // binds keep the view's existing position.
        if (view.selectedPosition == -1) {
            view.selectedPosition = selectedIndex ?: 0
        }
        // Old tabs are cleared so that repeated binds do not stack duplicate children.
        if (view.tabContainer.childCount != 0) {
            ViewUtils.removeAllChildren(view.tabContainer)
        }
        view.tabData?.tabData?.forEachIndexed { index, itemData ->
            TabIndicatorTextView(view.context).apply {
                tabData = itemData
                groupIndex = index
                ViewUtils.setOnSafeClickListener({ view.clickStrategy?.invoke(groupIndex, itemData) }, this)
                view.tabContainer.addView(this, FrameLayout.LayoutParams(-2, -1))
            }
        }
        view.setTabPosition(view.selectedPosition)
        data.tabData?.forEachIndexed { index, itemData ->
            val isFeedEnter = pageStateHolder.value?.getValue("page_show_type") == 2
            val isVideoStyle = listHelper?.listContext?.container?.name == "video_style"
            // Skips data entries that have no matching child view.
            if (index < view.realChildCount) {
                bindEvent(
                    view = view.tabContainer.getChildAt(index),
                    event = PriceDetailsEvent(),
                    onPrepare = { itemData.bindPriceDetailsEvent(it) },
                    onComplete = { listHelper?.reportTabEvent(itemData, isFeedEnter, isVideoStyle) }
                )
            }
        }
        return true
    }

    override fun onItemSelected(position: Int, source: PlaySelectType) {
        view.setTabPosition(position)
    }
}
