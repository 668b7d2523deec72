/*
 * Adjusts a content assem's divider, fade and background to the recycler view's scroll state after
 * its layout bounds change. If the list content is taller than the visible area, the divider is
 * shown. Otherwise the alpha and translation are reset and the divider is hidden. The listener
 * then measures the vertical centre of one child view inside the item at adapter position 1, in
 * content coordinates. It stores that value in the view model when scrolling is enabled, and
 * resizes the background to it whenever it changes.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem
import com.ss.android.ugc.tiktok.lite.R

class ServiceBioLayoutListener(val contentAssem: PcsServiceBioContentAssem) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Identical old and new bounds mean nothing below could change, so the work is skipped.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return
        }
        val recyclerView = contentAssem.recyclerView ?: return
        val extent = recyclerView.computeVerticalScrollRange()
        // A scroll range larger than the visible extent means the list can scroll. For example, a
        // range of 1200 against an extent of 800 shows the divider, while equal values hide it.
        if (extent > recyclerView.computeVerticalScrollExtent()) {
            contentAssem.divider?.setVisible()
        } else {
            contentAssem.alphaContainer?.applyAlpha(0f)
            contentAssem.backgroundView?.applyTranslationY(0f)
            contentAssem.divider?.setGone()
        }
        val adapter = recyclerView.adapter
        if (adapter != null && adapter.itemCount > 0) {
            val layoutManager = recyclerView.layoutManager
            // The itemCount check does not guarantee that position 1 exists or is laid out; when
            // findViewByPosition gives null, the method returns here.
            val headerView = layoutManager?.findViewByPosition(1) ?: return
            val newsView = headerView.findViewById<View>(R.id.ji4) ?: return
            // Adding the scroll offset keeps the value independent of scrolling. For example, a
            // header top of -300 after scrolling 300, a child top of 40 and a height of 20 give
            // -300 + 40 + 10 + 300 = 50.
            val totalOffset = headerView.top + newsView.top + (newsView.height / 2) + recyclerView.computeVerticalScrollOffset()
            val viewModel = contentAssem.viewModel
            if (viewModel.scrollEnabled) {
                viewModel.scrollPosition = totalOffset
            }
            // selectedIndex holds the last applied offset, so the background's layout params are
            // only reapplied when the value actually changes.
            if (contentAssem.selectedIndex != totalOffset) {
                contentAssem.selectedIndex = totalOffset
                val background = contentAssem.backgroundView
                if (background != null) {
                    val params = background.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    params.height = totalOffset
                    background.applyLayoutParams(params)
                }
            }
        }
    }
}
