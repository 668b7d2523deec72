/*
 * A horizontal chip strip for media tabs. bindMedia builds tab items from the view model, makes
 * one chip per tab, and maps chip clicks to onTabClick with the tab's first media index.
 * setTabPosition turns a media position into a tab index, and updateSelection marks that chip. A
 * selected type-1 tab shows an "n/total" counter in place of its name.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

internal class SwitchTabView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0),
    PdpMediaView {
    private var tabs: List<SwitchViewItem> = emptyList()
    private var mediaItems: List<MediaItem> = emptyList()
    /**
     * Both selection fields start at -1, so the first updateSelection call always applies.
     */
    private var selectedTab: Int = -1
    private var selectedPosition: Int = -1
    var clickStrategy: ((Int) -> Unit)? = null
    private var hasOutstandingSizeGuide: Boolean = false

    init {
        setBackgroundResource(R.drawable.b1v)
    }

    /**
     * Chips are rebuilt from scratch. Each chip reads clickStrategy when clicked, so replacing it
     * later also changes existing chips.
     */
    private fun setTitles(tabItems: List<SwitchViewItem>?) {
        tabItems ?: return
        if (childCount > 0) {
            removeAllViews()
        }

        tabItems.forEachIndexed { index, tabItem ->
            val chipButton = ChipButtonView(context).apply {
                setIsSelected(index == selectedTab)
                updateTabTitle(tabItem, this)
                setMaxWidth(76.dpToPx().toPixelSize())
                throttledSetOnClickListener {
                    clickStrategy?.invoke(index)
                }
            }
            addView(chipButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
    }

    override fun bindMedia(
        mediaItems: List<MediaItem>,
        viewModel: PdpViewModel,
        onTabClick: (Int) -> Unit
    ) {
        this.mediaItems = mediaItems
        // mediaItems and this flag must be set before setTitles, since updateTabTitle reads both
        // while building chips.
        hasOutstandingSizeGuide = viewModel.hasOutstandingSizeGuide()
        val tabItems = PdpMediaEntryFactory.createPdpMediaEntries(viewModel, context, mediaItems)
        setVisibility(View.VISIBLE)
        // tabs must be assigned before clicks arrive, because the click mapping looks tabs up by
        // index.
        tabs = tabItems
        setTitles(tabItems)
        // Tab clicks report the first media index of the clicked tab
        clickStrategy = { index ->
            tabs.getOrNull(index)?.let { onTabClick(it.firstIndex) }
        }
    }

    fun updateSelection(tabIndex: Int, position: Int) {
        // This skips the work when neither the tab nor the position changed.
        if (selectedTab != tabIndex || selectedPosition != position) {
            selectedTab = tabIndex
            selectedPosition = position
            children.forEachIndexed { i, view ->
                if (view is ChipButtonView) {
                    view.setIsSelected(i == tabIndex)
                    val tabItem = tabs.getOrNull(i)
                    if (tabItem != null) {
                        updateTabTitle(tabItem, view)
                    }
                }
            }
        }
    }

    fun updateTabTitle(
        tabItem: SwitchViewItem,
        chipView: ChipButtonView,
    ) {
        if (tabItem.type == 1) {
            if (chipView.isSelected()) {
                // Example: 6 type-1 items with a size guide give a total of 5; position 7 with
                // firstIndex 3 gives "5/5". Positions before firstIndex clamp to 1.
                val imageSize = mediaItems.count { it.type == 1 }
                val outStandingImageSize = imageSize - if (hasOutstandingSizeGuide) 1 else 0
                val selectedIndex = (selectedPosition - tabItem.firstIndex + 1).coerceAtLeast(1)
                chipView.setTitle("$selectedIndex/$outStandingImageSize")
            } else {
                chipView.setTitle(tabItem.tabName)
            }
        } else {
            chipView.setTitle(tabItem.tabName)
        }
    }

    override fun setTabPosition(position: Int) {
        // This picks the last tab whose firstIndex is at most position, e.g. firstIndex [0,4,9]
        // and position 6 gives 1. If no tab matches, or the list is empty, it gives 0.
        val tabIndex = tabs.indexOfLast { position >= it.firstIndex }.coerceAtLeast(0)
        updateSelection(tabIndex, position)
    }

    override fun setVisible(visible: Boolean) {
        setVisibility(if (visible) View.VISIBLE else View.GONE)
    }
}
