/*
 * Decides when to report which top tabs are visible, and performs that measurement.
 * scheduleTabReport runs collectAndReport at once, parks it in pendingRunnable or delayedRunnable,
 * or posts it 300 ms later on the main looper. collectAndReport waits until the strip and
 * container have width, then records which tab views lie fully inside the container on screen. It
 * submits the result as a TabShowReporter to an executor. All state lives in this object's fields
 * and is shared by every caller.
 */
package app.ui

import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.XTabFragmentGroup

object TabReportHelper2 {
    /**
     * Holds the latest report requested while tabNames is empty; each such call replaces the
     * previous one.
     */
    var pendingRunnable: Runnable? = null
    var delayedRunnable: Runnable? = null
    /**
     * When nonzero, reports are parked in delayedRunnable instead of being posted, again keeping
     * only the newest.
     */
    var delayState = 0
    /**
     * Lazily created set of tab names already reported, consulted before any measuring.
     */
    val tabNameSet = LazyFactory2.create(HashSetFactory5())
    val tabNames = ArrayList<String>()
    val localTabNames = ArrayList<String>()

    @JvmStatic
    fun scheduleTabReport(
        tab: String?,
        tabStrip: TopTabLayout,
        tabLayout: TabLayoutContainer,
        tabs: List<TabItem6>,
        isFirstReport: Boolean,
        immediate: Boolean
    ) {
        // Reporting proceeds only when the AB config value converts to 0.
        if (AbTestConfig.tabReportMode.value.toInt() != 0) return

        // The two feed tabs report only on a first report; any other tab, null included, always
        // passes. For example, "For You" with isFirstReport false is dropped.
        if ((isFirstReport && (tab == "For You" || tab == "homepage_hot_xtab")) ||
            (tab != "For You" && tab != "homepage_hot_xtab")
        ) {
            if (tabNames.isNotEmpty()) {
                if (immediate) {
                    collectAndReport(tabStrip, tab, tabLayout, tabs)
                    return
                }
                if (delayState != 0) {
                    delayedRunnable = Runnable { collectAndReport(tabStrip, tab, tabLayout, tabs) }
                    return
                }
                ViewUtils5.postDelayed(
                    300L,
                    BPEAHandler(Looper.getMainLooper()),
                    Runnable { collectAndReport(tabStrip, tab, tabLayout, tabs) }
                )
                return
            }
            // No tab names known yet; kept to be run later.
            pendingRunnable = Runnable { collectAndReport(tabStrip, tab, tabLayout, tabs) }
        }
    }

    @JvmStatic
    fun collectAndReport(
        tabStrip: TopTabLayout,
        tab: String?,
        tabLayout: FrameLayout?,
        tabs: List<TabItem6>
    ) {
        // Rejects empty or already reported tabs before the layout check, so a chain of reposts
        // stops once the tab has been reported.
        if (tab.isNullOrEmpty() || tabNameSet.value.contains(tab)) return

        // The tab is not yet added to tabNameSet at this point, so these retries are not blocked
        // by the check above.
        if (tabStrip.getWidth() <= 0 || tabLayout == null || tabLayout.getWidth() == 0) {
            // Not laid out yet; try again once the strip is ready.
            ViewPostCompat.post(
                tabStrip,
                Runnable { collectAndReport(tabStrip, tab, tabLayout, tabs) }
            )
            return
        }

        // Marked before measuring, so later calls for the same tab return early even while this
        // report is in flight.
        tabNameSet.value.add(tab)
        val tabLayoutLocation = IntArray(2)
        tabLayout.getLocationOnScreen(tabLayoutLocation)
        val containerLeft = tabLayoutLocation[0]
        val containerRight = tabLayoutLocation[0] + tabLayout.getWidth()
        val fullTabs = ArrayList<String>()
        val subTabEnabled = AbilityFlag.subTabEnabled

        // Walks from the last tab to the first, so fullTabs lists names in reverse strip order.
        for (i in tabStrip.getTabCount() - 1 downTo 0) {
            val tabView = tabStrip.getTabViewAt(i) ?: continue
            val tabViewLocation = IntArray(2)
            tabView.getLocationOnScreen(tabViewLocation)
            val tabInfo = tabStrip.getTabAt(i)
            val tabName = tabInfo?.getName(subTabEnabled) ?: ""
            val tabLeft = tabViewLocation[0]
            val tabRight = tabViewLocation[0] + tabView.getWidth()
            // A tab must lie wholly inside the container bounds. With a container spanning
            // 0..1080, a tab at 1000..1120 is not counted.
            val isFullyVisible = tabLeft >= containerLeft && tabRight <= containerRight
            if (isFullyVisible) {
                // A null filtered name skips the rest of this iteration, including the debug
                // string below.
                val filteredName = TabNameFilter.filterName(tabName) ?: continue
                fullTabs.add(filteredName)
            }
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("tag = ").append(tabName)
                    .append(", isFull = ").append(isFullyVisible)
                    .append(", left = ").append(tabLeft)
                    .append(", right = ").append(tabRight)
            )
        }

        // Filled only once, in reverse order; a fragment group contributes its current sub tab's
        // report name.
        if (localTabNames.isEmpty()) {
            for (i in tabs.size - 1 downTo 0) {
                val item = ListProtector.get(tabs, i) as TabItem6
                val tabItem = (item as? XTabFragmentGroup)?.getCurrentTab() ?: item
                localTabNames.add(EnterFromResolver.toReportName(tabItem.tag()))
            }
        }

        // The report itself runs on the executor rather than on the calling thread.
        ExecutorHolder11.getExecutor().submit(TabShowReporter(fullTabs, subTabEnabled, tab))
    }
}
