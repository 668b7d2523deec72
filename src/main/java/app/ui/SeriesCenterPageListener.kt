/*
 * Handles tab selection on the series centre main page. On a selected position it records the
 * category in view-model state and moves the status view to that page. When the tab row is away
 * from its edges, or the tab sits at least three from each end, it smooth-scrolls the chip row to
 * centre the tab. The first selection also sends a single enter-tab event listing every scene's
 * category id.
 */
package app.ui

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssem
import kotlin.jvm.internal.AwS23S1101000_19
import kotlin.math.abs

class SeriesCenterPageListener(

    val assem: SeriesCenterMainPageAssem

) : SeriesLoadCallback {

    override fun onLoad(position: Int, currentSelect: Boolean, callback: ChipSelectionCallback) {

        if (currentSelect) {

            val viewModel = assem.viewModel

            // Falls back to an empty id when there is no list response or no scene at this
            // position.
            val categoryId = viewModel.state.listResponse.let {

                it?.scenes?.getOrNull(position)

            }?.categoryId.orEmpty()

            viewModel.setState(AwS23S1101000_19(position, categoryId, viewModel, 2))

            // True when the new position is at most one step from selectedIndex, as read after the
            // setState call above.
            val isRemember = abs(position - assem.viewModel.state.selectedIndex) <= 1

            assem.statusView?.scrollToPage(position, isRemember)

            assem.chipGroup?.let { view ->

                view.recyclerView?.let { recyclerView ->

                    val lastIndex = assem.viewModel.state.scenes.size - 1

                    // The cast assumes a LinearLayoutManager and throws if the chip row uses
                    // another kind.
                    val manager = recyclerView.layoutManager as LinearLayoutManager

                    val isEdge =

                        manager.findFirstVisibleItemPosition() == 0 || manager.findLastVisibleItemPosition() == lastIndex

                    // Example with lastIndex 9: position 1 while item 0 is visible gives isEdge
                    // true and position < 3, so there is no scroll; position 5 gives 5 >= 3 and 9
                    // - 5 = 4 >= 3, so it scrolls.
                    if (!isEdge || (position >= 3 && lastIndex - position >= 3)) {

                        // Centring is skipped when the chip has no view at this position.
                        manager.findViewByPosition(position)?.let { child ->

                            val screenBounds = Rect()

                            child.getGlobalVisibleRect(screenBounds)

                            // The chip is only partly visible: account for its hidden part when centering it
                            val isVisible =

                                screenBounds.right - screenBounds.left in 1 until child.width

                            // Example with a fully visible chip in a row 1000 wide: a chip 200
                            // wide at left 700 gives 700 - (800 / 2) = 300, so the row scrolls 300
                            // px to the right.
                            val dscrollx = if (isVisible) {

                                // Example of a partly visible chip in a row 1000 wide: a chip 200
                                // wide with 100 px showing at left 950 gives contentLeft 400 + 200
                                // - 100 = 500 and a scroll of 450.
                                val contentLeft = if (child.left > recyclerView.width / 2) {

                                    (recyclerView.width - child.width) / 2 + child.width - (screenBounds.right - screenBounds.left)

                                } else {

                                    (recyclerView.width - child.width) / 2 - (child.width - (screenBounds.right - screenBounds.left))

                                }

                                child.left - contentLeft

                            } else {

                                child.left - ((recyclerView.width - child.width) / 2)

                            }

                            recyclerView.smoothScrollBy(dscrollx, 0)

                        }

                    }

                }

            }

            // Reads from state.scenes, not from listResponse as the category id above does.
            val selectedCategoryId =

                ListProtector.get(assem.viewModel.state.scenes, position).categoryId.orEmpty()

            // The loaded flag on the assem makes the enter-tab event fire only on the first
            // selection it handles.
            if (!assem.loaded) {

                assem.loaded = true

                SeriesEventTracker.trackEnterTab(

                    tabTitle = assem.centerListData.value?.subtitle.orEmpty(),

                    pageName = ClickEventTags.pageName.orEmpty(),

                    tabList = assem.viewModel.state.scenes.map { it.categoryId.orEmpty() }

                        .joinToString(","),

                    selectedEnterTabTitle = selectedCategoryId,

                    null,

                )

            }

        }

    }

}
