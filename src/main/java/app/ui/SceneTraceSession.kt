/*
 * Holds one tracing session: per-scene start, end and duration maps plus the page, tab and
 * pending-report state that decide whether flushReport posts a tab-switch report.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class SceneTraceSession(val owner: CountReporter) {
    val sceneNames = listOf(
        "scene_tab_top_fragment_page_selected",
        "scene_tab_fragment_on_create",
        "scene_tab_fragment_on_view_created",
        "scene_tab_top_fragment_page_scroll_state_0"
    )

    val sceneStartTimes = ConcurrentHashMap<String, Long>()

    val sceneEndTimes = ConcurrentHashMap<String, Long>()

    val sceneDurations = ConcurrentHashMap<String, Long>()

    var pageKey = ""

    var currentTabKey: String? = null

    var tracingEnabled = true

    var tabIndex = -1

    var reportPending = false

    val reportedPages = mutableSetOf<String>()

    /**
     * Posts only when pageKey differs from currentTabKey, and each enter-from value falls back
     * through two helper fields to "be_null". reportPending is cleared either way, so a call with
     * matching keys still uses up the pending report.
     */
    fun flushReport() {
        if (pageKey != currentTabKey) {
            val enterFrom = EnterFromHelper.enterFrom ?: EnterFromHelper.fallbackEnterFrom ?: "be_null"
            val fromTab = currentTabKey ?: EnterFromHelper.defaultEnterFrom ?: "be_null"
            ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), TabSwitchReportRunnable(fromTab, this, enterFrom))
            reportedPages.add(pageKey)
        }
        reportPending = false
    }
}
