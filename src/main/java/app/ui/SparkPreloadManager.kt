/*
 * Throttles and launches Spark page preloads for e-commerce config items. preload checks an
 * optional heap-usage ceiling, then walks each preload entry, calling preloadInternal at most once
 * per channel every five seconds and recording times in PreloadTimeHolder.times. preloadInternal
 * builds the preload URL and stops if the Spark cache already holds maxCount entries for it or the
 * channel counter has reached maxCount. Otherwise it registers preload parameters the first time a
 * business key is seen, increments the channel counter and launches a PreloadCoroutine on the
 * shared scope. reportEvent turns one stage into a tracking event.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadInfo
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AwS612S0100000_16
import kotlin.jvm.internal.AwS63S1000000_18
import kotlin.jvm.internal.Ref.LongRef

/**
 * 电商 Spark 预加载管理器
 * 根据提供的预加载配置列表和相关参数，发起预加载请求
 */
object SparkPreloadManager {

    /**
     * 主入口：批量预加载
     */
    @Synchronized
    fun preload(
        configItem: ECSparkPreloadConfigItem,
        sparkPreloadTrackParams: ECSparkPreloadTrackParams
    ) {
        // 获取 SparkPreload 配置
        val configModel = LaunchOptimizationConfigManager.getSparkCommonPreloadConfigModel()
        //  如果开启了内存清理开关，添加内存监听
        if (configModel.enable && configModel.cleanWhenLowMemory && !memoryCleanupDone.get()) {
            // The flag is set before registering, so only the first qualifying call adds the
            // listener; @Synchronized keeps two preload calls from both passing the check.
            memoryCleanupDone.set(true)
            AppGlobals.memoryMonitor.registerListener(MemoryCleanupListener.INSTANCE)
        }
        //检查内存使用率
        val maxMemoryUsagePercent = configItem.maxMemoryUsagePercent
        if (maxMemoryUsagePercent != null) {
            val runtime = Runtime.getRuntime()
            val usedMemory = runtime.totalMemory() - runtime.freeMemory()
            // Ratio of used heap to the maximum heap, e.g. 300 MB used of 500 MB max gives 0.6, so
            // a configured limit of 0.5 skips the whole batch.
            val memoryUsagePercent = usedMemory.toFloat() / runtime.maxMemory().toFloat()
            if (memoryUsagePercent > maxMemoryUsagePercent) {
                // 内存使用率超过配置值，上报并返回
                reportEvent(sparkPreloadTrackParams, "", 0, "memory_usage_exceeded", 0L)
                return
            }
        }
        // 遍历每个 preloadInfo 配置
        configItem.preloadInfo?.forEach { info ->
            val currentChannel = info.channel ?: ""
            //时间间隔控制：同一个 channel 5秒内只触发一次预加载
            val now = SystemClock.elapsedRealtime()
            // A channel never seen reads 0, so it passes as soon as the device has been up more
            // than five seconds; entries with a null channel all share the "" key and its
            // throttle.
            val lastTime = PreloadTimeHolder.times[currentChannel] ?: 0L
            if (now - lastTime < 5000L) {
                return@forEach // 时间间隔不足5秒，跳过该请求
            }
            SparkPreloadManager.preloadInternal(configItem, info, sparkPreloadTrackParams)
            // Recorded after preloadInternal returns, even if it stopped early on a count limit,
            // so the channel stays throttled for the next five seconds either way.
            PreloadTimeHolder.times[currentChannel] = SystemClock.elapsedRealtime()
        }
    }

    /**
     * 单个 preloadInfo 的预加载逻辑
     */
    fun preloadInternal(
        configItem: ECSparkPreloadConfigItem,
        info: ECSparkPreloadInfo,
        preloadTrackParams: ECSparkPreloadTrackParams
    ) {
        val sparkPerfBiz: String = info.sparkPerfBiz ?: ""
        val channel: String = info.channel ?: ""
        val maxCount: Int = configItem.maxCount
        // schema 为空或解析失败时使用空 URL
        val preloadUrl: String = run {
            val schemaStr: String = info.schema ?: return@run ""
            // preloadType == 2 时，在 schema 中添加 enable_pending_js_task=1
            val schemaForPreload: String = if (configItem.preloadType == 2) {
                    // Any null step here makes the whole URL empty rather than falling back to the
                    // raw schema.
                    val uri1 = UriParser.parse(schemaStr) ?: return@run ""
                    val builder1 = uri1.buildUpon() ?: return@run ""
                    val builder2 = builder1.appendQueryParameter("enable_pending_js_task", "1") ?: return@run ""
                    builder2.toString()
                } else {
                    schemaStr
                }
            // For type 2 the result carries enable_pending_js_task=1 followed by ECSparkPreload=1;
            // a failed parse again yields an empty URL.
            val uri2 = UriParser.parse(schemaForPreload)
            val builder3 = uri2?.buildUpon()
            // 给预加载请求的 URL 增加 ECSparkPreload=1 参数
            val builder4 = builder3?.appendQueryParameter("ECSparkPreload", "1")
            builder4?.toString() ?: ""
        }
        //获取缓存数量
        val sparkManager = SparkManagerInstance.instance
        val sparkConfig = SparkManager.getCacheConfig(sparkPerfBiz)
        val cacheInfoMap = sparkConfig?.cache?.snapshot()
        // Counts cached entries stored under this exact URL; e.g. with maxCount 2 and two entries,
        // no new preload starts.
        val currentCount = cacheInfoMap?.get(preloadUrl)?.size ?: 0
        if (currentCount >= maxCount) {
            return
        }
        // 按 channel 限制最大预加载数量
        val channelCount = SparkPreloadManager.channelCounts.getOrPut(channel) { AtomicInteger(0) }
        if (channelCount.get() >= maxCount) {
            return
        }
        // 用于性能打点的 startTime
        val startTimeHolder = LongRef()
        // Shared through LongRef so the listener and the coroutine measure from the same start
        // time.
        startTimeHolder.element = SystemClock.elapsedRealtime()
        // 创建预加载回调
        val preloadCallback = SparkPreloadListener(channel, preloadTrackParams, configItem, startTimeHolder)
        // 创建 SparkContext 并提前注入 listener
        val sparkContext = SparkContext()
        sparkContext.usePreload = true
        sparkContext.LJIL(PreloadNode::class.java, PreloadReporterNode(preloadCallback))
        // 只有在该 bizKey 下没有已注册的配置实体时才调用 SparkManager.register
        val existingConfig = SparkManager.getCacheConfig(sparkPerfBiz)
        // Registration happens once per sparkPerfBiz, so the whitelist holds only the channel from
        // that first call.
        if (existingConfig == null) {
            val sparkPreloadParams = SparkPreloadParams()
            sparkPreloadParams.preloadEnabled = true
            sparkPreloadParams.key = sparkPerfBiz
            sparkPreloadParams.maxCount = maxCount
            sparkPreloadParams.whitelist = Collections.singletonList(channel)
            sparkPreloadParams.minVersion = configItem.expiredTimeInSecond
            // preloadType == 1 时，flagB=true, flagC=true
            if (configItem.preloadType == 1) {
                sparkPreloadParams.flagB = true
                sparkPreloadParams.flagC = true
            }
            sparkPreloadParams.hasFallback = true
            // preloadType == 2 时，flagD=true
            if (configItem.preloadType == 2) {
                sparkPreloadParams.flagD = true
            }
            sparkPreloadParams.keyComparator = AwS612S0100000_16(info, 60)
            sparkPreloadParams.routeFactory = SparkPreloadRouteFactory(preloadCallback, info, channel)
            SparkManager.register(sparkPreloadParams, false)
        }
        // Incremented after registration and before launch, whether or not registration ran this
        // time.
        SparkPreloadManager.channelCounts.getOrPut(channel) { AtomicInteger(0) }.incrementAndGet()
        // 发起预加载协程
        val scope = SparkPreloadManager.scope
        val coroutine = PreloadCoroutine(info, preloadTrackParams, channel, configItem, startTimeHolder, preloadUrl, sparkPerfBiz, sparkContext, preloadCallback, null)
        CoroutineLauncher4.launch(scope, null, null, coroutine, 3).withCallback(AwS63S1000000_18(channel, 37))
    }

    fun reportEvent(
        params: ECSparkPreloadTrackParams,
        channel: String?,
        preloadType: Int,
        stage: String,
        costTime: Long
    ) {
        // Keys keep insertion order; numbers are sent as strings and a null page name or channel
        // becomes "". For the memory case this sends stage memory_usage_exceeded, preload_type "0"
        // and cost_time "0".
        val paramsMap = LinkedHashMap<String, Any?>()
        paramsMap["page_name"] = params.pageName ?: ""
        paramsMap["channel"] = channel ?: ""
        paramsMap["preload_type"] = preloadType.toString()
        paramsMap["stage"] = stage
        paramsMap["cost_time"] = costTime.toString()
        paramsMap["trigger_name"] = params.triggerName
        CartReporter.report("rd_tiktokec_common_spark_preload", paramsMap)
    }

    // 每个 channel 已发起的预加载次数
    val channelCounts: ConcurrentHashMap<String, AtomicInteger> = ConcurrentHashMap<String, AtomicInteger>()
    val activeChannels: CopyOnWriteArraySet<String> = CopyOnWriteArraySet<String>()

    /**
     * One scope for every preload coroutine launched by preloadInternal.
     */
    val scope = CoroutineScopeFactory.create(Dispatchers2.dispatcher.plus(DispatcherProvider.job()))

    val pendingKeys: CopyOnWriteArraySet<String> = CopyOnWriteArraySet<String>()

    // 是否已注册低内存监听
    val memoryCleanupDone: AtomicBoolean = AtomicBoolean(false)

    val preloadConfigHolder = LazyFactory2.createLazy(ArrayAccessor2.getArr(185))

}
