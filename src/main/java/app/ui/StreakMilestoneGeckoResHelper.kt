/*
 * Fetches remote resource bundles for streak milestone levels and answers path and readiness
 * queries from a per-channel status map. fetchResource chooses the cold-start or lazy channel list
 * from the config, and uses fetchState so each kind runs once. It pairs each wanted channel with a
 * bundle from collectBundlePaths, drops excluded prefixes, and passes the pairs to launchFetch,
 * which launches StreakResFetchTask on the IO dispatcher with this helper. getBundlePath and
 * areChannelsReady only read resStatusMap, so a channel counts as unavailable until it has an
 * entry with state 1.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakLevelData
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakLevelResConfig
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakMilestoneConf
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakResData
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Pair
import kotlin.Unit

class StreakMilestoneGeckoResHelper {

    /**
     * Created on first access; while it is null, fetchFromForest issues no request and returns
     * null.
     */
    val forest: Forest? by LazyFactory2 { provideForest() }
    val launched = AtomicBoolean(false)

    /** 0=未请求, 1=冷启动已拉取, 2=懒加载已拉取, 3=两者均已拉取 */
    val fetchState = AtomicInteger(0)

    /**
     * Keyed by channel; only state 1 is treated as usable by the readers below.
     */
    val resStatusMap = ConcurrentHashMap<String, StreakGeckoResStatus>()

    /**
     * Joins the channel's stored path and the bundle so that a doubled separator collapses to one.
     * For example, "/a/b/" plus "/x.json" gives "/a/b/x.json", and "/a/b" plus "x.json" gives the
     * same. A null channel or bundle is looked up and joined as an empty string.
     */
    fun getBundlePath(data: StreakResData): String? {
        val channel = data.channel.orEmpty()
        val bundle = data.bundle.orEmpty()
        val status = resStatusMap[channel] ?: run {
            InlineMsgLogger.logDebugError("StreakMilestoneGeckoResHelper, getBundlePath, resStatus == null, return null")
            return null
        }
        if (status.state != 1) {
            InlineMsgLogger.logDebugError("StreakMilestoneGeckoResHelper, getBundlePath, res fetch fail, return null")
            return null
        }
        // A missing path becomes empty, so bundle "x.json" yields "/x.json".
        var basePath = status.path.orEmpty()
        val separator = File.separator
        if (basePath.endsWith(separator) && bundle.startsWith(separator)) {
            basePath = basePath.removeSuffix(separator)
        }
        return if (basePath.endsWith(separator)
            || bundle.startsWith(separator)
        ) {
            "$basePath$bundle"
        } else {
            "$basePath$separator$bundle"
        }
    }

    /** 所有 channel 均已拉取成功时返回 true */
    fun areChannelsReady(channels: List<String>): Boolean =
        channels.all { resStatusMap[it]?.state == 1 }

    /**
     * A null conf, a missing load strategy or an empty level list returns before fetchState is
     * touched. A missing channel list for the chosen kind returns only after the state has already
     * been advanced, so that kind is not attempted again.
     */
    fun fetchResource(conf: StreakMilestoneConf?, isLazy: Boolean) {
        conf ?: return

        val strategy = conf.geckoLoadStrategy ?: return
        val logTag = "StreakMilestoneGeckoResHelper, fetchResource"
        InlineMsgLogger.logDebugError("$logTag, isLazy=$isLazy")

        val levelDataList = conf.levelDataList?.toImmutableList()
        if (levelDataList.isNullOrEmpty()) {
            InlineMsgLogger.logInfo("$logTag, skip, levelDataList is null")
            return
        }

        val channelsToLoad: List<String>
        if (isLazy) {
            // 懒加载：原子地将 fetchState 从 0 转换为 2，或从 1（冷启动已拉取）转换为 3
            if (!fetchState.compareAndSet(0, 2) && !fetchState.compareAndSet(1, 3)) {
                InlineMsgLogger.logDebugError("$logTag, skip, lazy channels have been fetched already")
                return
            }
            channelsToLoad = strategy.lazyLoadChannel?.toImmutableList()?.takeIf { it.isNotEmpty() } ?: run {
                InlineMsgLogger.logInfo("$logTag, skip, lazyLoadChannel is null")
                return
            }
        } else {
            // 冷启动：原子地将 fetchState 从 0 或 2（懒加载已拉取）转换为 1
            if (!fetchState.compareAndSet(0, 1) && !fetchState.compareAndSet(2, 1)) {
                InlineMsgLogger.logDebugError("$logTag, skip, cold start channels have been fetched already")
                return
            }
            channelsToLoad = strategy.coldStartLoadChannel?.toImmutableList()?.takeIf { it.isNotEmpty() } ?: run {
                InlineMsgLogger.logInfo("$logTag, skip, coldStartLoadChannel is null")
                return
            }
        }

        val resRequestList = arrayListOf<Pair<String, String>>()
        val excludedPrefixes = StreakPreloadExclusions.excludedChannelPrefixes

        // Both branches keep only channels in the chosen list; the second branch also drops any
        // channel that starts with an excluded prefix.
        if (excludedPrefixes.value.isEmpty()) {
            val channelAndBundleList = collectBundlePaths(levelDataList)
            channelAndBundleList.forEach { (channel, bundle) ->
                if (channel in channelsToLoad) {
                    resRequestList.add(channel to bundle)
                }
            }
        } else {
            val channelAndBundleList = collectBundlePaths(levelDataList)
            channelAndBundleList.forEach { (channel, bundle) ->
                if (channel in channelsToLoad) {
                    // 以排除前缀开头的 channel 不拉取
                    if (excludedPrefixes.value.any { channel.startsWith(it) }) {
                        return@forEach
                    }
                    resRequestList.add(channel to bundle)
                }
            }
        }

        // The request list may be empty here, for example when no collected channel is in the
        // chosen list; it is still handed to launchFetch.
        launchFetch(resRequestList, swallowError = false)
    }

    companion object {
        /**
         * 收集各级别资源及解锁动画元素中 channel 与 bundle 的对应关系：
         * - 普通/暗色资源：调用 [putResConfigBundles] 写入图标（active/grey）和 Lottie（unlock/continue）
         * - 动画元素：写入各 channel 对应的 "path/config.json"
         * 使用 [LinkedHashMap] 保证迭代顺序与插入顺序一致。
         */
        @JvmStatic
        fun collectBundlePaths(levelDataList: List<StreakLevelData>): List<Pair<String, String>> {
            // Keyed by channel, so a later write replaces an earlier bundle but keeps the first
            // insertion position. If two levels share channel "c", "c" keeps its first slot and
            // ends with the last level's bundle. Unlock-animation elements are written last, so
            // they win over level resources on the same channel.
            val channelAndBundleList = LinkedHashMap<String, String>()
            for (levelData in levelDataList) {
                levelData.normalResource?.let { putResConfigBundles(channelAndBundleList, it) }
                levelData.darkResource?.let { putResConfigBundles(channelAndBundleList, it) }
            }
            // 动画元素
            StreakMilestoneConfigs.unlockAnimationConf().elementList.forEach { element ->
                channelAndBundleList[element.channel] = "${element.path}/config.json"
            }
            return channelAndBundleList.toList()
        }

        /** 将一个 [StreakLevelResConfig] 中的所有bundle路径写入 map。 */
        @JvmStatic
        fun putResConfigBundles(map: MutableMap<String, String>, config: StreakLevelResConfig) {
            // A missing sub-resource writes an empty-string key and value, so all missing entries
            // share a single "" pair.
            map[config.streakIconActive?.channel.orEmpty()] = config.streakIconActive?.bundle.orEmpty()
            map[config.streakIconGrey?.channel.orEmpty()] = config.streakIconGrey?.bundle.orEmpty()
            map[config.streakFireLottieUnlock?.channel.orEmpty()] =
                config.streakFireLottieUnlock?.bundle.orEmpty()
            map[config.streakFireLottieContinue?.channel.orEmpty()] =
                config.streakFireLottieContinue?.bundle.orEmpty()
        }
    }

    /** 在后台协程中拉取 bundles */
    fun launchFetch(
        bundles: List<Pair<String, String>>,
        swallowError: Boolean,
    ) {
        // Taken before the launch and passed to the task together with the bundles, the error flag
        // and this helper.
        val startTime = System.currentTimeMillis()

        CoroutineLauncher4.launch(
            CoroutineScopeFactory.create(Dispatchers2.IO),
            null,
            null,
            StreakResFetchTask(bundles, swallowError, this, startTime, null),
            3
        )
    }


    /**
     * A null url is sent as an empty string. The request disables built-in resources, allows
     * request reuse and CDN caching, and names the channel and bundle. Each result is forwarded to
     * callback.
     */
    fun fetchFromForest(
        channel: String,
        bundle: String,
        url: String?,
        callback: (FetchContext) -> Unit,
    ) = forest?.fetchResourceAsync(
        url.orEmpty(),
        RequestParams().apply {
            disableBuiltin = true
            resourceScene = ResourceScene.OTHER
            enableRequestReuse = true
            enableCDNCache = true
            this.channel = channel
            this.bundle = bundle
        },
        { callback(it) }
    )
}
