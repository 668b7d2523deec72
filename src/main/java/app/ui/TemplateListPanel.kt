/*
 * Wraps a recycler view in a grid of spanCount columns with a TemplateListAdapter and toggles its
 * visibility.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TemplateListPanel(
    val context: Context,
    val recyclerView: RecyclerView?
) {
    var spanCount = 4
    var minSpanCount = 3
    var itemWidth = DimensionUtils2.toPx(DpConverter2.dp(64))
    var itemSpacing = DimensionUtils2.toPx(DpConverter2.dp(12))
    var scrollOffset = 0
    /**
     * The init block forces this value, so spanCount is read at construction and later changes do
     * not alter the column count.
     */
    val layoutManager = lazy {
        GridLayoutManager(context, spanCount)
    }
    var isPanelVisible = false
    /**
     * Initializers run in order, so this must stay above init or the recycler would get a null
     * adapter.
     */
    val panelAdapter = TemplateListAdapter(this)

    init {
        recyclerView?.apply {
            layoutManager = this@TemplateListPanel.layoutManager.value
            adapter = panelAdapter
            panelAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Showing passes 0 and refreshes the adapter, and hiding passes 4 without a refresh.
     */
    fun setPanelVisible(visible: Boolean) {
        isPanelVisible = visible
        if (visible) {
            recyclerView?.let { view ->
                ViewUtils5.setVisibility(view, 0)
                panelAdapter.notifyDataSetChanged()
            }
        } else {
            recyclerView?.let { view ->
                ViewUtils5.setVisibility(view, 4)
            }
        }
    }
}
