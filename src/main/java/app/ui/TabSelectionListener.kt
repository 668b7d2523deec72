/*
 * Reacts to tab position changes in the mixed mall tab bar. It updates the selected page and sends
 * an enter_list tracking event with tab names and BTM codes. It also records the current and last
 * indexes and the time since the previous change, and it can show an error when the bar is sticky
 * and the change came from a click.
 */
package app.ui

class TabSelectionListener(
    private val hostContext: MixMallContext,
    private val tabBarHost: TabBarHost
) : SelectionListener<Any> {

    override fun onPositionChanged(position: Int, previousPosition: Int, reason: Any?) {
        hostContext.getServices().getService(TabSelectListener::class.java)?.onPageSelected(position) ?: run {
            // fallback: 没有 TabSelectListener 时直接更新当前页 tab 的下标
            val cx = hostContext
            // Skipped on the first selection, where previousPosition is -1, or when the position
            // did not change.
            if (position != previousPosition && previousPosition != -1) {
                val tab = cx.getPageHost().getCurrentPageData()?.getTabContent()
                tab?.let { tab.firstIndex = position }
            }
        }

        val tracker = tabBarHost.getTracker()
        val previousTabData = tracker.tabsHolder.simpleTabItems.getOrNull(previousPosition)
        val child = reason
        // Only a String reason is used: "click" stays "click", while a non-string or null reason
        // gives "others".
        val enterMethod = (if (child is String) child else null) ?: "others"
        tracker.pageType = enterMethod
        val dataSource = tracker.dataSource
        val currentItem = tracker.currentItem
        val tabBarCard = currentItem?.tabItem
        val tabData = tabBarCard?.data
        // Tracking is sent only when the current tab item has more than one tab; list_num is
        // one-based, so position 2 sends 3.
        if (currentItem != null && tabBarCard != null && tabData != null && tabData.size > 1) {
            val trackParams = mutableMapOf<String, Any>(
                "list_num" to position + 1,
                "enter_method" to enterMethod
            )
            if (previousTabData != null) {
                previousTabData.nameEn?.let { trackParams["previous_list_name"] = it }
            }
            val nextTabData = tabData.getOrNull(position)
            val tabBtmCode = tabBarCard.tabsBTM
            val btmCode = tabBtmCode?.getOrNull(position)
            if (nextTabData != null) {
                nextTabData.nameEn?.let { trackParams["list_name"] = it }
                nextTabData.id?.let { trackParams["first_category_id"] = it }
            }
            if (btmCode != null) {
                btmCode.btm?.let { trackParams["btm"] = it }
                btmCode.bcm?.let { trackParams["bcm"] = it }
                btmCode.btmUnitParams?.let { trackParams["btm_unit_params"] = it }
            }
            dataSource.getServices().getService(TrackEventReporter::class.java)?.reportItem(
                "enter_list",
                currentItem,
                1,
                { trackParams },
                null
            )
            PerfLogger.logPerf("jdoe", "tiktokec_enter_list: name[${nextTabData?.name}], enterMethod[$enterMethod] -> $trackParams")
        }
        // Indexes are stored even when the tracking above was skipped.
        tracker.currentTabIndex = position
        tracker.lastTabIndex = previousPosition
        if (previousPosition >= 0) {
            val now = System.currentTimeMillis()
            // Milliseconds since the last recorded change; lastTimestamp is updated only here, so
            // the first selection does not reset it.
            val costTime = now - tracker.lastTimestamp
            tracker.lastTimestamp = now
            // Unlike enterMethod, any reason other than slide or click becomes others here; for
            // example, "swipe" gives others.
            val enterTabWay = when {
                reason == "slide" -> "slide"
                reason == "click" -> "click"
                else -> "others"
            }
            TabBarStyleUtils.reportTabChange(
                tracker.dataSource,
                tracker.currentItem,
                previousTabData,
                tracker.currentItem?.tabItem,
                position,
                tracker.pageType,
                enterTabWay,
                costTime
            )
        }
        // The sticky flag value is cast to Boolean; only a click on a sticky bar shows the error.
        if (tabBarHost.getStickyFlag().getValue() as Boolean && reason == "click") {
            hostContext.getServices().getService(TabController::class.java)?.showError(1, "stick")
        }
    }
}
