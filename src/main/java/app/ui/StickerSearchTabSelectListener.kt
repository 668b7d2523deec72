/*
 * Reacts to a sticker search category chip becoming selected by writing that category's query into
 * the input view model's state and passing 4, the value of View.INVISIBLE, for the panel view.
 * Only user-driven selections go on to reset count to zero and log a tab-change event with the
 * enter method and lowercased tab title.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.experiment.IMStickerPanelStructureRedesignConfig
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.search.StickerSearchCategoriesAssem
import java.util.Locale

class StickerSearchTabSelectListener(private val categoriesAssem: StickerSearchCategoriesAssem, private val categories: List<IMStickerPanelStructureRedesignConfig.Category>) : OnStateChangeListener {

    override fun onStateChanged(index: Int, selected: Boolean, event: ChipSelectionEvent) {
        // Deselection events are ignored.
        if (!selected) {
            return
        }
        val model = categoriesAssem.getInputViewModel()
        val selectedQuery = ListProtector.get(categories, index).query
        model.setState { copy(query = selectedQuery) }
        val view: View? = categoriesAssem.panelView
        if (view != null) {
            ViewUtils5.setVisibility(4, view)
        }
        // Other selection events stop here, so they update the query without resetting count or
        // logging.
        if (event != ChipUserSelectEvent) {
            return
        }
        categoriesAssem.getInputViewModel().setState { copy(count = 0L) }
        val safeQueryValue = categoriesAssem.supervisorLazy.value as StickerSearchConfig?
        val enterMethod = safeQueryValue?.enterMethod
        // Locale.ROOT keeps the result independent of the device locale, e.g. "Trending" becomes
        // "trending".
        val tabName = ListProtector.get(categories, index).title.lowercase(Locale.ROOT)
        StickerTracker.shared.prepare()
        EventTracker.onEvent(
            "dm_sticker_search_change_tab",
            mapOf("enter_from" to "chat", "enter_method" to enterMethod, "tab_name" to tabName)
        )
    }

}
