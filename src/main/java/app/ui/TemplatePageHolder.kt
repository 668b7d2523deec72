/*
 * Drives one page of a template panel. loadTemplates shows a loading state the first time and asks
 * a service for effects in a category chosen by photo mode, passing the results to a callback that
 * holds this page. scrollToSelected resets item statuses and scrolls to the item whose effect id
 * matches the cache's selection. showEmptyState clears the adapter and shows the empty and tip
 * views.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class TemplatePageHolder(
    val context: Context,
    val panelCallback: PanelCallback4,
    val editKeyValue: EditKeyValue,
    val dataCenter: TemplateCache,
    val rootView: View,
    val position: Int,
    val editModelProvider: () -> VideoPublishEditModel,
) {
    var recyclerView: RecyclerView? = null
    var emptyView: View? = null
    var tipView: View? = null
    var titleView: TextView? = null
    var goNormalView: StatusView? = null
    var pageAdapter: EffectAdapter5? = null
    /**
     * Backing list that scrollToSelected scans; its indexes are used directly as scroll positions.
     */
    val items = ArrayList<TextTemplateItemModel>()

    init {
        // The instance is created but not kept
        DisposableBag()
    }

    fun loadTemplates() {
        // The loading UI appears only while no adapter has been attached, so reloads keep the
        // current list visible.
        if (pageAdapter == null) {
            emptyView?.let { ViewUtils2.setVisibility(8, it) }
            goNormalView?.let { ViewUtils2.updateVisibility(it, 8) }
            goNormalView?.let { ViewUtils2.updateVisibility(it, 0) }
            goNormalView?.showLoading()
        }

        val loadStartTime = System.currentTimeMillis()
        // The callback gets this holder and the start time, so it can update this page when the
        // fetch completes.
        val effectsCallback = CategoryEffectsCallback(this, loadStartTime)

        val categoryKey = if (dataCenter.isPhotoMode) {
            "photo_text_new_text_template"
        } else {
            "tiktok_text_template"
        }

        // The category key and the key from editKeyValue select what is fetched.
        Async.get(ServiceLocator13.instance, null)
            .fetchCategoryEffects(categoryKey, editKeyValue.value, 0, 0, 0, null, effectsCallback)
    }

    fun scrollToSelected() {
        // Without a RecyclerView the method returns before any item status is reset.
        val recyclerView = recyclerView ?: return

        // Clear previously selected status
        items.forEachIndexed { _, item ->
            if (item.status == 2) {
                item.status = 1
            }
        }
        // The adapter is refreshed before the search, so the cleared statuses are redrawn even
        // when no scroll follows.
        pageAdapter?.notifyDataSetChanged()

        // Find first selected item
        var selectedIndex = -1
        items.forEachIndexed { index, item ->
            if (selectedIndex == -1 && dataCenter.selectedEffectId == item.data.getEffectId()) {
                selectedIndex = index
            }
        }

        // Pages other than the first don't scroll when hasTemplate holds for the selected effect
        if (dataCenter.hasTemplate(dataCenter.selectedEffectId) && position != 0) {
            return
        }

        // Scroll
        val adapter = recyclerView.adapter
        // With 5 items, index 3 scrolls, but index 4 does not, because 4 is not less than 5 - 1.
        if (selectedIndex != -1 && adapter != null && selectedIndex < adapter.itemCount - 1) {
            recyclerView.scrollToPosition(selectedIndex)
        }
    }

    fun showEmptyState() {
        val pageAdapter = pageAdapter
        // The adapter's data is cleared while the list of items is left unchanged.
        pageAdapter?.clearData()

        goNormalView?.let {
            ViewUtils2.updateVisibility(it, 8)
        }

        emptyView?.let { ViewUtils2.setVisibility(0, it) }
        tipView?.let { ViewUtils2.setVisibility(0, it) }
        titleView?.setText(R.string.fda)
    }
}
