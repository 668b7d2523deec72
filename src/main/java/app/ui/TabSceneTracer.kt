/*
 * Records elapsed-realtime start, end and duration per scene name in two places: its own maps and
 * a lazily created session. markSceneStart and markSceneEnd fill the session and then forward to
 * recordSceneStart and recordSceneEnd for the object's maps. Every public method stores nothing
 * unless PerformanceMonitorFlag.isEnabled(). If the flag is on when the object first initializes,
 * a TabFpsReportTask is handed to DowngradeExecutor. addMetric appends launch-relative timings to
 * metrics.
 */
package app.ui

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

object TabSceneTracer {

    val sceneStartTimes = ConcurrentHashMap<String, Long>()

    val sceneEndTimes = ConcurrentHashMap<String, Long>()

    val sceneDurations = ConcurrentHashMap<String, Long>()

    val sceneNames = listOf(
        "scene_get_top_tab",
        "scene_get_bottom_tab",
        "scene_get_top_icon",

        "scene_top_tab_attach",
        "scene_top_bottom_attach",
        "scene_top_icon_attach",

        "scene_tab_fragment_on_create",
        "scene_tab_fragment_on_view_created",
        "scene_tab_top_fragment_page_selected"
    )

    val metrics: MutableList<TabMetric> = mutableListOf()

    /**
     * TabFpsMonitorFactory acts as the lazy initializer, so the session is created on first access
     * only.
     */
    val session by lazy(TabFpsMonitorFactory())

    init {
        if (PerformanceMonitorFlag.isEnabled()) {
            val config = DowngradeTaskConfig().also {
                it.enabled = true
                it.priority = TaskPriority5.NORMAL_PRIORITY.type
                it.action = TabFpsReportTask()
            }
            DowngradeExecutor.executeDowngradeUnit(config)
        }
    }

    fun markSceneEnd(scene: String) {
        if (!PerformanceMonitorFlag.isEnabled()) return

        val session = this.session
        val endTime = SystemClock.elapsedRealtime()
        session.sceneEndTimes[scene] = endTime
        val startTime = session.sceneStartTimes[scene]
        // A duration is stored only if a start was recorded; an end without a start leaves just
        // the end time.
        startTime?.let { session.sceneDurations[scene] = endTime - it }

        // Only the end of the view-created scene triggers a pending session report, and only while
        // tracing is enabled.
        if (session.tracingEnabled && session.reportPending) {
            if (scene == "scene_tab_fragment_on_view_created") session.flushReport()
        }

        recordSceneEnd(scene)
    }

    fun markSceneStart(scene: String) {
        if (!PerformanceMonitorFlag.isEnabled()) return

        val startTime = SystemClock.elapsedRealtime()
        session.sceneStartTimes[scene] = startTime
        recordSceneStart(scene)
    }

    fun recordSceneStart(scene: String) {
        if (!PerformanceMonitorFlag.isEnabled()) return
        sceneStartTimes[scene] = SystemClock.elapsedRealtime()
    }

    fun recordSceneEnd(scene: String) {
        // The end time is read before the flag check, but nothing is written while the flag is
        // off.
        val endTime = SystemClock.elapsedRealtime()
        if (PerformanceMonitorFlag.isEnabled()) {
            sceneEndTimes[scene] = endTime
            val startTime = sceneStartTimes[scene]
            startTime?.let { sceneDurations[scene] = endTime - it }
        }
    }

    fun addMetric(scene: String) {
        if (!PerformanceMonitorFlag.isEnabled()) return

        val previous = metrics.lastOrNull()
        val cumulative = previous?.cumulative ?: 0L
        val now = SystemClock.elapsedRealtime()
        // Time since launch, and the delta to the previously recorded metric
        val timePeriod = now - AppLaunchTracker.get().launchStartTime
        // Example: with launch at 1000 and now at 1500, cumulative is 500. If the previous
        // metric's cumulative was 300, duration is 200. The first metric's duration equals its
        // cumulative.
        val metric = TabMetric(
            segementName = scene,
            cumulative = timePeriod,
            duration = timePeriod - cumulative
        )
        metrics.add(metric)
    }
}
