/*
 * Runs inside a named trace section and rethrows any Throwable that ExceptionGuard does not
 * handle. It sums, for every tab, the width plus start and end margins of the custom view's
 * R.id.wbc child. When that total exceeds the category tab layout's width, it switches the layout
 * to scrollable mode and clears its end margin.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.ss.android.ugc.tiktok.lite.R

class TabModeAdjustTask(
    private val fragment: SubscriptionPrivilegeDetailFragment,
) : Runnable {
    override fun run() {
        TraceSection.begin("SubscriptionPrivilegeDetailFragment@2f7f.adjustTabModeIfOverFlow\$1")
        try {
            adjustTabModeIfOverFlow()
        } catch (e: Throwable) {
            if (!ExceptionGuard.tryHandle(e)) {
                throw e
            }
        }
        TraceSection.end("SubscriptionPrivilegeDetailFragment@2f7f.adjustTabModeIfOverFlow\$1")
    }

    fun adjustTabModeIfOverFlow() {
        // Does nothing unless the fragment's status view is valid.
        if (!fragment.mStatusViewValid) {
            return
        }

        val layout = fragment.categoryTabs
        val layoutWidth = layout.width

        var tabsWidth = 0

        val tabCount = fragment.categoryTabs.getTabCount()
        for (i in 0 until tabCount) {
            val tab = fragment.categoryTabs.getTabAt(i)
            val tabCustomView = tab?.customView
            val tabLeftMessageDotView = if (tab != null && tabCustomView != null) {
                tabCustomView.findViewById<View>(R.id.wbc)
            } else {
                null
            }

            // A tab without a custom view or wbc child adds 0. With MarginLayoutParams, width 100
            // and margins 8 and 8 add 116; with other params, only the width is added.
            tabsWidth += tabLeftMessageDotView?.width?.plus((tabLeftMessageDotView?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart?.plus((tabLeftMessageDotView?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) ?: 0) ?: 0
        }

        if (tabsWidth > layoutWidth) {
            // 0 = scrollable tab mode
            fragment.categoryTabs.setTabMode(0)

            val categoryTabs = fragment.categoryTabs
            val layoutParams = categoryTabs.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginEnd = 0
            // Reassigning the params applies the zeroed end margin.
            categoryTabs.layoutParams = layoutParams
        }
    }
}
