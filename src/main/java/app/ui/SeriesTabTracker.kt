/*
 * Keeps process-wide state for entering the series tab and supplies helpers for its analytics.
 * setPendingEnter stores a pending entry, and the next reportTopTabEvent consumes it, marks a
 * performance event, logs the entry and clears it. Without a pending entry, the click source and
 * tab name are used instead. Force-insert info set by setForceInsertInfo goes into every entry
 * report and is also read by the event logger. Other helpers gate preload-task creation, resolve
 * the page location from the top activity and check paid series videos.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.series.feed.tab.SeriesPageStateImp
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabPreloadTask
import com.ss.android.ugc.aweme.series.feed.tab.feed.author.SeriesFeedAuthorInfoAssemTrigger
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor

object SeriesTabTracker {

    // 特性开关，首次访问时才解析
    private val featureEnabledLazy = lazy(SeriesTabFeatureFlagInitializer())

    val seriesPageStateClass = SeriesPageStateImp::class

    val authorInfoTriggerClass = SeriesFeedAuthorInfoAssemTrigger::class

    // ================================================================
    // 状态字段
    // ================================================================

    var pendingFlag: Boolean? = null
        private set


    /**
     * Both pending values must be non-empty for reportTopTabEvent to use them, and it clears both
     * after use.
     */
    private var enterMethod: String? = null
    private var enterFrom: String? = null
    /**
     * Not cleared by reportTopTabEvent, so force-insert values carry over to later entries until
     * they are set again.
     */
    private var fromLastWatch: Boolean = false
    private var forceInsertId: String? = null
    // ================================================================
    // 公共 API
    // ================================================================

    /**
     * 获取当前入场信息（enterFrom, enterMethod）
     */
    fun getEnterInfo(): Pair<String?, String?> {
        return enterFrom to enterMethod
    }

    /**
     * 获取 forceInsert 信息（fromLastWatch, forceInsertId）
     */
    fun getForceInsertInfo(): Pair<Boolean, String?> = fromLastWatch to forceInsertId

    /**
     * 特性开关（懒加载）
     */
    val isFeatureEnabled: Boolean get() = featureEnabledLazy.value

    /**
     * 创建预加载任务
     */
    fun createPreloadTask(): MiniDramaTabPreloadTask? {
        val appContext = AppContextProvider.appContext
        val flagEnabled = FlagChecker.isLoaded(appContext)
        // A task is created only when either splash gate is on and the flag checker reports
        // loaded; otherwise the result is null.
        if ((SplashTimeoutGate.isEnabled() || SplashDelayGate.isEnabled()) && flagEnabled) {
            return MiniDramaTabPreloadTask()
        }
        return null
    }

    /**
     * 获取当前页面位置
     */
    fun getCurrentPageLocation(): String? {
        val activity = TopActivityProvider.getTopActivity()
        // Returns null unless the top activity is a HostActivity.
        if (activity !is HostActivity) {
            return null
        }
        val safeArg = activity?.takeIf { true }
        // Only the first element of the pair resolved for "Drama" is returned, or null if nothing
        // resolves.
        val pair = if (safeArg != null) EnterFromHelper.resolve(safeArg, "Drama") else null
        return pair?.first
    }

    // ================================================================
    // 统计工具方法
    // ================================================================

    // 判断 tab 名是否为剧集 tab，null 按空串处理
    fun String?.isNonBlank(): Boolean {
        return HomepageTabUtils.isSeriesTab(this ?: "")
    }

    /**
     * 顶部 tab 入场事件上报
     */
    fun reportTopTabEvent(clickSource: String, tabName: String?, sourceSeriesCardId: String?) {
        val existingEnterMethod = enterMethod
        val existingEnterFrom = enterFrom
        // The pending-entry path runs only when both stored values are non-empty.
        if (existingEnterMethod != null && existingEnterMethod.isNotEmpty() &&
            existingEnterFrom != null && existingEnterFrom.isNotEmpty()
        ) {
            val event = MiniDramaPagePerformanceMonitor.getEvent(MiniDramaPageType.TOP_TAB)
            event.setEnterFrom(existingEnterFrom)
            val dummyEvent = MiniDramaPagePerformanceMonitor.DUMMY_EVENT
            // Direct field writes are skipped on the dummy event, while the setter calls run on
            // any event.
            if (event != dummyEvent) {
                event.enterMethod = existingEnterMethod
            }
            event.setFromLastWatch(fromLastWatch)
            if (event != dummyEvent) {
                event.forceInsertId = forceInsertId ?: ""
            }
            MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markOnClickEnter(event)
            SeriesTabEventLogger.reportEnterHomepageSeries(
                existingEnterFrom,
                existingEnterMethod
            )
            // Cleared so the pending entry is reported only once; this path leaves
            // sourceSeriesCardId unchanged.
            enterFrom = null
            enterMethod = null
            return
        }
        // Without a pending entry, a tab name equal to the go-back icon value produces no report.
        if (tabName == TopTabEnterMethod.GOBACK_ICON.value) {
            return
        }
        val event = MiniDramaPagePerformanceMonitor.getEvent(MiniDramaPageType.TOP_TAB)
        event.setEnterFrom(clickSource)
        val dummyEvent = MiniDramaPagePerformanceMonitor.DUMMY_EVENT
        if (event != dummyEvent) {
            event.enterMethod = tabName ?: ""
        }
        event.setFromLastWatch(fromLastWatch)
        if (event != dummyEvent) {
            event.forceInsertId = forceInsertId ?: ""
        }
        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markOnClickEnter(event)
        // Stored before logging so the entry event carries it; a null id becomes empty.
        SeriesTabEventLogger.sourceSeriesCardId = sourceSeriesCardId ?: ""
        SeriesTabEventLogger.reportEnterHomepageSeries(
            clickSource,
            tabName ?: ""
        )
    }

    // ================================================================
    // 内部辅助方法
    // ================================================================

    /**
     * 设置入场信息
     */
    fun setPendingEnter(enterFrom: String, enterMethod: String) {
        this.enterMethod = enterMethod
        this.enterFrom = enterFrom
        // The method is also copied into EnterFromHelper.
        EnterFromHelper.pendingEnterMethod = enterMethod
    }

    /**
     * 设置 forceInsert 信息
     */
    fun setForceInsertInfo(id: String?, result: Boolean) {
        this.fromLastWatch = result
        this.forceInsertId = id
    }

    /**
     * 设置 pending flag
     */
    fun setPendingFlag(enabled: Boolean) {
        pendingFlag = enabled
    }

    /**
     * 判断是否为付费短剧视频
     *
     * @param aweme 视频对象
     * @param enterFrom 入口来源，用于筛选详情页的仅短剧类型
     * @return 是否满足付费短剧条件
     */
    fun isPaidSeriesAweme(aweme: Aweme?, enterFrom: String?): Boolean {
        // A video qualifies only if it is paid, its info area is shown and its paid info has a
        // cover URL.
        if (aweme == null || !aweme.isPaidContent) {
            return false
        }
        val paidInfo = aweme.mPaidContentInfo
        // shouldShowInfoArea must be exactly true; null counts as false.
        if (paidInfo == null || paidInfo.shouldShowInfoArea != true) {
            return false
        }
        val paidContentInfo = aweme.mPaidContentInfo
        if (paidContentInfo == null || paidContentInfo.getCoverUrl() == null) {
            return false
        }
        // Only for the paid series detail page must the video also be a series.
        if (enterFrom == "paid_series_detail_page") {
            return AwemeSeriesChecker.isSeries(aweme)
        }
        return true
    }

    /**
     * 给 ParamsBuilder 或 SimpleJSONBuilder 添加 series_tab_location 参数
     */
    fun addSeriesLocation(builder: Any?) {
        // Other builder types are ignored, and nothing is added when no location resolves.
        if (builder is ParamsBuilder) {
            val location = getCurrentPageLocation()
            if (location != null) {
                builder.put("series_tab_location", location)
            }
        } else if (builder is SimpleJSONBuilder) {
            val location = getCurrentPageLocation()
            if (location != null) {
                (builder as BaseLogEvent2).putStringValue("series_tab_location", location)
            }
        }
    }
}
