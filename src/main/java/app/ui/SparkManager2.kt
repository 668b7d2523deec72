/*
 * Preloads feed insert cards as spark views and keeps them in a cache keyed by aweme aid until
 * they are released. tryPreloadCard skips any aid already cached, builds and starts loading a view
 * through createSparkView, subscribes a load-success listener, and stores a LOADING wrapper.
 * getWrapper, putWrapper and removeWrapper share one routing rule: if the cache-manager config is
 * enabled, enabledCache is used; otherwise whitelisted card types go to whiteListCache and all
 * others to lruCache. Because of that rule, a lookup must pass the same card type that was used
 * when the wrapper was stored, or it checks the wrong map.
 */
package app.ui

import Y.ACallableS399S0100000_6
import android.content.Context
import android.os.Build
import android.os.Looper
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.feed.ab.FeedLynxParamExpModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import java.util.concurrent.ConcurrentHashMap

object SparkManager2 {

    /**
     * Used only when the cache-manager config is off and the card type is not whitelisted.
     */
    private val lruCache = LruCache10<String, SparkViewWrapper>(10)

    // 白名单缓存：白名单卡片使用独立缓存，无上限，不被 LRU 淘汰
    private val whiteListCache = ConcurrentHashMap<String, SparkViewWrapper>()

    // 实验组缓存：缓存数量无上限，不被 LRU 淘汰
    private val enabledCache = ConcurrentHashMap<String, SparkViewWrapper>()

    private val preloadedFlags = mutableMapOf<String, Boolean>()

    /**
     * Only raised, never lowered here. In enabled mode it counts only enabledCache; otherwise it
     * counts whiteListCache plus lruCache.
     */
    var peakCacheSize = 0

    fun tryPreloadCard(
        context: Context?,
        loadId: String?,
        aweme: Aweme?,
        channelId: String?,
        callback: LynxCardLoadCallback?,
    ): Boolean {
        if (aweme == null) return false
        // A missing insert info gives -1, and -1 is then used for cache routing.
        val cardType = aweme.cardInsertInfo?.cardType ?: -1
        // A duplicate aid returns false, so a second view is never built for a card that is
        // already cached.
        if (getWrapper(cardType, aweme.aid) != null) return false

        val startTime = System.currentTimeMillis()
        val sparkView = createSparkView(context, startTime, loadId, aweme, channelId, callback)
        // Null means creation, subscriber registration or loadUrl threw inside createSparkView.
        if (sparkView == null) return false

        // 注册动态组件加载成功监听
        val containerId = sparkView.sparkContext?.containerId ?: return false
        val listener = DynamicComponentLoadListener(
            aweme = aweme,
            cardType = cardType,
            startTime = startTime,
            callback = callback,
        )
        // The listener is keyed by the view's container id under the event name that
        // markCardLoaded and releaseCard later unsubscribe from.
        EventBus13.subscribe(
            BridgeEventPayload(
                containerId,
                System.currentTimeMillis(),
                listener,
                null,
            ),
            "feedDynamicComponentLoadSuccess",
        )

        // 未命中白名单时用 LOADING wrapper 占位
        // 白名单卡片已在 createSparkView 中写入
        if (!AbWhiteListHelper.isInWhiteList(cardType) && !EnableFcpRealtimeInsertCard.isEnabled()) {
            // This is the same condition as in createSparkView, negated, so each preloaded card
            // gets exactly one LOADING wrapper from one of the two places.
            putWrapper(
                aweme.aid,
                SparkViewWrapper(sparkView, sparkViewStatus = LoadState.LOADING),
                cardType,
            )
        }

        return true
    }

    fun createSparkView(
        context: Context?,
        startTime: Long,
        loadId: String?,
        aweme: Aweme,
        channelId: String?,
        callback: LynxCardLoadCallback?,
    ): SparkView? {
        val sparkContext = SparkContext()
        val pageRanges = FeedCardTracker.pageRanges
        DrawEventBus.submit(ACallableS399S0100000_6(aweme, 10))
        // 从 CardInsertInfo 读取 lynxUrl
        aweme.cardInsertInfo?.lynxTemplate?.mainEntranceLynxUrl?.let { lynxUrl ->
            sparkContext.LJJLIIIJL(lynxUrl)
        }
        // 注入频道粒度配置参数
        aweme.cardInsertInfo?.lynxTemplate?.mainEntranceChannel?.let { channel ->
            if (ConfigEntry4691.isEnabled()) {
                // The common params take precedence. The per-channel entry is only used when
                // common is null.
                val rstyle = (FeedLynxConstants.feedLynxParamExp.value as FeedLynxParamExpModel).let {
                    it.common ?: it.data[channel]
                }
                // Each key/value pair is handed to the context individually.
                rstyle?.forEach { (key, value) -> sparkContext.LJJJLL(key, value) }
            }
        }

        // 计算 context 参数
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        // Converts to px so the px offset can be subtracted, then converts back to dp.
        val bottomBarHeight = (DpConverter2.dpToPx(FeatureFlags136.bottomBarHeightDp) - FeatureFlags136.bottomBarOffset)
            .let { DpConverter2.pxToDp(it, context) }
        // Adds the status bar height to dpToPx(58), subtracts the px offset, and converts the
        // result back to dp.
        val topBarHeight = (statusBarHeight + DpConverter2.dpToPx(58) - FeatureFlags136.topBarOffset)
            .let { DpConverter2.pxToDp(it, context) }

        val cardType = aweme.cardInsertInfo?.cardType ?: 0
        val loadEntranceType = aweme.cardInsertInfo?.lynxTemplate?.loadEntranceType
        // Any exception from the lookup yields null, and then feed_count and insert_index are
        // dropped at the filter below.
        val pagePair = try {
            aweme.aid?.let { pageRanges[it] }
        } catch (_: Exception) {
            null
        }
        // 长宽比大于 1.86 视为全面屏
        val isFullScreen = if (Build.VERSION.SDK_INT >= 24) {
            val displayWidth = DisplayUtils.getScreenWidth(context)
            val displayHeight = DisplayUtils.getScreenHeight(context)
            // The long side is divided by the short side. For example, 1080x2340 gives about 2.17,
            // which is full screen, while 1080x1920 gives about 1.78, which is not. Below SDK 24
            // the result is always false.
            maxOf(displayWidth, displayHeight).toFloat() / minOf(displayWidth, displayHeight) > 1.86
        } else {
            false
        }
        // 基本容器参数
        val containerParams = mapOf(
            "card_type" to cardType,
            "aweme_id" to aweme.aid,
            "bottom_bar_height" to bottomBarHeight,
            "top_bar_height" to topBarHeight,
            "request_id" to (aweme.requestId ?: channelId),
            "lynx_card_init_time" to startTime,
            "group_id" to aweme.groupId,
            "log_id" to (aweme.requestId ?: channelId),
            "is_full_screen" to isFullScreen,
            "cold_start_time" to AppLaunchStats.getInstance().coldStartTime,
        )

        // 额外可选参数
        val additionalParams = mapOf(
            "feed_count" to pagePair?.component1(),
            "insert_index" to pagePair?.component2(),
        )

        // The two maps have disjoint keys, so concatenation loses nothing.
        val containerInitParams = containerParams + additionalParams
        // Null values are removed here, such as a missing aid, a missing groupId, or a null
        // requestId and channelId together, so the context never receives null entries.
        sparkContext.LJJLI(containerInitParams.filterValues { it != null } as Map<String, Any>)
        sparkContext.LJJJJLL(LynxCardLoadCallback2(aweme, cardType, callback, loadEntranceType, sparkContext))

        sparkContext.LJJJJLI(LynxCardTemplateInjector(aweme, cardType, startTime, callback, loadId))
        sparkContext.sendEventListener = sparkContext.sendEventListener
        sparkContext.LJIL(AwemeEventSource::class.java, AwemeEventData(loadId, aweme))
        try {
            // Whitelisted or realtime-insert cards get their wrapper below before loadUrl starts,
            // so getWrapper already finds them while loading.
            val sparkView = SparkLauncher2(context, sparkContext).createView(false)
            // 白名单卡片在 loadUrl 前预注册 LOADING 状态
            aweme.cardInsertInfo?.let { cardInsertInfo ->
                if (AbWhiteListHelper.isInWhiteList(cardInsertInfo.cardType) || EnableFcpRealtimeInsertCard.isEnabled()) {
                    putWrapper(
                        aweme.aid,
                        SparkViewWrapper(sparkView, sparkViewStatus = LoadState.LOADING),
                        cardInsertInfo.cardType,
                    )
                }
            }
            // 注册所有订阅者
            getSubscriberClasses().forEach {
                // Each class is registered for BridgeContext2.ALL. This is skipped silently if the
                // view has no context or no BridgeCallbacks2 service.
                sparkView.sparkContext?.getService(BridgeCallbacks2::class.java)
                    ?.registerEventClass(it, BridgeContext2.ALL)
            }
            // Loading starts only after subscribers are registered, so bridge events raised during
            // load reach them.
            sparkView.loadUrl()
            return sparkView
        } catch (_: Exception) {
            // A wrapper already put above for a whitelisted card stays cached even when this
            // returns null.
            return null
        }
    }

    /**
     * 预加载 feed 列表前两位中的白名单插入卡片
     */
    fun preloadCards(loadId: String?, awemes: List<Aweme?>?) {
        try {
            // The feature must be explicitly enabled. A null config returns here.
            if (AbWhiteListHelper.getConfig()?.enable != true) return
            // An explicit false stops here. A null value passes this check, but the check further
            // down requires true.
            if (AbWhiteListHelper.getConfig()?.enableEnhancedPreload == false) return
            // Only indices 0 and 1 with awemeType 105 are considered. Everything else is skipped
            // item by item.
            awemes?.forEachIndexed { index, aweme ->
                // 仅预加载 index 0-1
                if (aweme != null && index <= 1 && aweme.awemeType == 105) {
                    // 获取卡片类型
                    val cardType = aweme.cardInsertInfo?.cardType ?: -1
                    if (AbWhiteListHelper.getConfig()?.enable != true) return@forEachIndexed
                    // The card type must be in the configured whitelist. A missing type is -1.
                    if (AbWhiteListHelper.getConfig()?.whiteList?.contains(cardType) != true) return@forEachIndexed
                    if (AbWhiteListHelper.getConfig()?.enableEnhancedPreload == true) {
                        if (AbWhiteListHelper.getConfig()?.subThread == true) {
                            // On the executor, runCatching absorbs failures, because the outer
                            // catch does not cover that thread.
                            ExecutorHolder11.getExecutor().execute {
                                runCatching {
                                    // Falls back to the application context when no activity is
                                    // current.
                                    var context: Context? = ActivityProvider2.getCurrentActivity()
                                    if (context == null) context = AppContextHolder20.getContext()
                                    // The literal string goes into tryPreloadCard's loadId slot,
                                    // and this method's loadId goes into its channelId slot. No
                                    // callback is attached.
                                    tryPreloadCard(context, "homepage_hot", aweme, loadId, null)
                                }
                            }
                        } else {
                            var context: Context? = ActivityProvider2.getCurrentActivity()
                            if (context == null) context = AppContextHolder20.getContext()
                            tryPreloadCard(context, "homepage_hot", aweme, loadId, null)
                        }
                    }
                }
            }
        } catch (_: Throwable) {
            // ignore
        }
    }

    /**
     * Builds a new list on every call. Three handler classes and the search subscribers are always
     * present, and provider classes are appended only when their provider and class are non-null.
     */
    fun getSubscriberClasses(): MutableList<Class<*>> {
        val miniAppViewModelProvider =
            IMinisApiService::class.java.pluggableSpi()?.getMiniAppViewModelProvider()
        val groupUpViewModelProvider =
            IMinisApiService::class.java.pluggableSpi()?.getGroupUpViewModelProvider()
        return mutableListOf<Class<*>>(
            DeleteLynxCardHandler::class.java,
            CardInsertDisableHandler::class.java,
            BaseDeleteLynxCard::class.java,
            *SearchServiceDelegate.instance.getBridgeSubscriberClasses(),
        ).apply {
            miniAppViewModelProvider?.getProcessorClass()?.let { add(it) }
            groupUpViewModelProvider?.getViewModelClass()?.let { add(it) }
            DefaultParamProvider.instance?.getSubscriberClass()?.let { add(it) }
        }
    }


    /**
     * 回收已缓存的 sparkView，取消订阅并移出缓存
     */
    fun markCardLoaded(aweme: Aweme?) {
        aweme ?: return
        val cardType = aweme.cardInsertInfo?.cardType ?: -1
        // Recycles the view and drops its subscription only if a wrapper is found under this
        // aweme's card type. The removal below runs either way.
        getWrapper(cardType, aweme.aid)?.let { prevWrapper ->
            prevWrapper.sparkView?.recycle(true)
            // 取消旧 wrapper 的订阅
            prevWrapper.subscriber?.let {
                EventBus13.unsubscribe(it, "feedDynamicComponentLoadSuccess")
            }
        }
        removeWrapper(cardType, aweme.aid)
    }

    fun releaseCard(aid: String?): Boolean {
        // Looks up with card type -1, so whiteListCache is reached only if -1 counts as
        // whitelisted. Returns false when nothing is cached for the aid.
        val prevWrapper = getWrapper(-1, aid) ?: return false
        // The view is captured before removal so it can still be recycled after the wrapper leaves
        // the cache.
        val sparkView = prevWrapper.sparkView
        prevWrapper.subscriber?.let {
            EventBus13.unsubscribe(it, "feedDynamicComponentLoadSuccess")
        }
        removeWrapper(-1, aid)
        // 回收需在主线程执行
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            sparkView?.recycle(true)
        } else {
            // Off the main thread, recycling is posted to the main thread with zero delay, so it
            // happens after this method returns true.
            ThreadDispatchHelper.runOnMainThread(0L) {
                sparkView?.recycle(true)
            }
        }
        return true
    }

    /**
     * A null aid, or any throwable from the map, gives null.
     */
    private fun getWrapper(cardType: Int, aid: String?): SparkViewWrapper? {
        return when {
            CacheManagerConfigHolder.configLazy.value.enable -> {
                aid?.let {
                    try {
                        enabledCache[it]
                    } catch (_: Throwable) {
                        null
                    }
                }
            }

            else -> {
                if (AbWhiteListHelper.isInWhiteList(cardType)) {
                    aid?.let {
                        try {
                            whiteListCache[it]
                        } catch (_: Throwable) {
                            null
                        }
                    }
                } else {
                    aid?.let {
                        try {
                            lruCache.get(it)
                        } catch (_: Throwable) {
                            null
                        }
                    }
                }
            }
        }
    }

    private fun putWrapper(aid: String?, wrapper: SparkViewWrapper, cardType: Int) {
        if (CacheManagerConfigHolder.configLazy.value.enable) {
            if (aid != null) {
                try {
                    enabledCache[aid] = wrapper
                } catch (_: Throwable) {
                }
            }
            // Overwriting an existing aid keeps the size unchanged. The peak is updated even when
            // aid is null and nothing was stored.
            peakCacheSize = maxOf(peakCacheSize, enabledCache.size)
        } else if (AbWhiteListHelper.isInWhiteList(cardType)) {
            if (aid != null) {
                try {
                    whiteListCache[aid] = wrapper
                } catch (_: Throwable) {
                }
            }
            // For example, 2 whitelisted plus 3 LRU entries raises a peak of 4 to 5.
            peakCacheSize = maxOf(peakCacheSize, whiteListCache.size + lruCache.size())
        } else {
            if (aid != null) {
                try {
                    lruCache.put(aid, wrapper)
                } catch (_: Throwable) {
                }
            }
            peakCacheSize = maxOf(peakCacheSize, whiteListCache.size + lruCache.size())
        }
    }

    /**
     * Uses the same routing as getWrapper and putWrapper. Failures are swallowed.
     */
    private fun removeWrapper(cardType: Int, aid: String?) {
        if (aid == null) return
        try {
            if (CacheManagerConfigHolder.configLazy.value.enable) {
                enabledCache.remove(aid)
            } else if (AbWhiteListHelper.isInWhiteList(cardType)) {
                whiteListCache.remove(aid)
            } else {
                lruCache.remove(aid)
            }
        } catch (_: Throwable) {
        }
    }

    fun updateInsertIndex(cardType: Int?, aweme: Aweme?, insertIndex: Int) {
        // Requires a non-empty aid and a known card type. Without a cached wrapper, nothing
        // changes.
        if (!aweme?.aid.isNullOrEmpty() && cardType != null) {
            getWrapper(cardType, aweme?.aid)?.also {
                // Mutates the cached wrapper in place, so every holder of that wrapper sees the
                // new index and aweme.
                it.insertIndex = insertIndex
                it.cardAweme = aweme
            }
        }
    }
}
