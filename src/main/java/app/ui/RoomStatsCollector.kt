/*
 * Gathers device, audio, network, power, watch-history and session values into one JSON string of
 * strategy parameters. buildStrategyParams records the latest watch duration and sets the two
 * anchor flags before running the collectors, because isParamEnabled reads those flags to choose a
 * blocklist. Temperature, network quality, power rate, local volume and charging each keep a
 * volatile value with its own timestamp and are re-read at most every 30 seconds. The JSON is
 * filled with epi features, then collected params, then base params, so a later source overwrites
 * an earlier one with the same key.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.os.SystemClock
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsPitayaSetting
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyParamsDisableListAnchorSetting
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyParamsDisableListAudienceSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.ttnet.TTNetInit
import org.json.JSONObject
import kotlin.math.ceil
import kotlin.math.max

object RoomStatsCollector {
    /**
     * A timestamp of 0 means the value was never sampled and forces a read on the next collect
     * call.
     */
    @Volatile var temperature:         Float   = 0f
    @Volatile var networkQuality:      Int     = 0
    @Volatile var powerRate:           Long    = 0L
    @Volatile var temperatureTimestamp: Long   = 0L
    @Volatile var networkQualityTimestamp: Long = 0L
    @Volatile var powerRateTimestamp:  Long    = 0L
    @Volatile var localVolume:         Boolean = false
    @Volatile var localVolumeTimestamp:Long    = 0L
    @Volatile var charging:            Boolean = false
    @Volatile var chargingTimestamp:   Long    = 0L

    var livePlaySessionId: String?      = null
    var watchLandscape:    Int          = 0

    var isAnchorUser     = false
    var isAnchorAnrOpt   = false

    /**
     * watchTimeHistory is kept newest first. Only the last entry of watchStartTimes is read here.
     */
    val watchTimeHistory          = ArrayList<Long>()
    val watchStartTimes           = ArrayList<Long>()

    // 各项数据的缓存时长，单位毫秒
    const val temperatureCacheMs  = 30_000
    /**
     * Each cache time is compared with the gap in elapsedRealtime, and the value is refreshed only
     * when that gap is strictly greater.
     */
    const val networkCacheMs      = 30_000
    const val powerCacheMs        = 30_000
    const val localVolumeCacheMs  = 30_000
    const val chargingCacheMs     = 30_000

    val language  by lazy { LocaleUtils.configuration.locales[0].language }
    /**
     * These settings are read once, when the object is first initialised.
     */
    val pitayaEnabled     = LiveAdaptStrategyAddParamsPitayaSetting.value
    val disableListAnchor = LiveAdaptStrategyParamsDisableListAnchorSetting.value
    val disableListAudience = LiveAdaptStrategyParamsDisableListAudienceSetting.value

    /** 构本次策略请求参数 JSON，会合并所有采集到的设备/网络/用户信息 */
    fun buildStrategyParams(
        baseParams: MutableMap<String, Any?>,
        epiInfoFeatures: EpiFeatureParams?
    ): String {
        recordWatchDuration()
        // These must match exactly. A missing key or any other value gives false.
        isAnchorUser   = baseParams["user_type"] == "anchor"
        isAnchorAnrOpt = baseParams["anchor_anr_opt"] == "1"

        val params = HashMap<String, Any?>()
        collectWatchHistory(params)
        collectAudioInfo(params)
        collectDeviceInfo(params)
        collectPerformanceInfo(params)
        collectPowerInfo(params)
        collectExtraInfo(params)

        val allParams = JSONObject()
        // An exception anywhere in this block is swallowed, and the string is built from whatever
        // was already put.
        try {
            // Epi features are added only for non-anchor users when the Pitaya setting is on.
            if (pitayaEnabled && !isAnchorUser) {
                // This writes into params, which is copied into the JSON below.
                if (epiInfoFeatures != null) buildEpiFeatureParams(params, epiInfoFeatures)
                val pitayaCore = PitayaCoreHolder.pitayaCore
                if (pitayaCore == null) {
                    LiveLogger.log("strategyParamsForEnterRoom", "pitayaCore is null")
                }
                val epiParams = pitayaCore?.epiParams
                if (epiParams == null) {
                    LiveLogger.log("strategyParamsForEnterRoom", "epi params is null")
                }
                if (epiParams != null) {
                    val epiFeatures = JSONObjectProtectorUtils.getJSONObject(epiParams, "epi_features")
                    // The epi features go in first, so collected and base params override keys
                    // they share.
                    epiFeatures.keys().forEach { allParams.put(it, epiFeatures.get(it)) }
                }
            }
            params.forEach      { (k, v) -> allParams.put(k, v) }
            baseParams.forEach  { (k, v) -> allParams.put(k, v) }
        } catch (ignored: Exception) {}

        return SystemCallProxy.jsonToString(allParams)
    }

    fun recordWatchDuration() {
        // With no start time recorded, nothing is added. Example: start 10000 and now 70000 give
        // 60000, inserted at index 0.
        watchStartTimes.lastOrNull()?.let { start ->
            val duration = SystemClock.elapsedRealtime() - start
            // 只保留最近 5 次时长，超出时删除最旧的
            if (watchTimeHistory.isNotEmpty() && watchTimeHistory.size >= 5) watchTimeHistory.removeLast()
            ListProtector.add(watchTimeHistory, 0, duration)
        }
    }

    private fun collectWatchHistory(params: MutableMap<String, Any?>) {
        if (!isParamEnabled("past_watch_time", true) || watchTimeHistory.isEmpty()) return
        // Joined newest first with semicolons, so [60000, 45000] gives "60000;45000".
        params["past_watch_time"] = watchTimeHistory.foldIndexed("") { i, acc, v ->
            if (i != 0) "$acc;$v" else "$acc$v"
        }
    }

    private fun collectAudioInfo(params: MutableMap<String, Any?>) {
        collectVolume(params, true)
        collectLocalVolume(params, true)
    }

    private fun collectDeviceInfo(params: MutableMap<String, Any?>) {
        // collectWatchLandscape returns early when isPublic is true, so watch_landscape is never
        // added on this path.
        collectWatchLandscape(params, true)
        collectNetworkQuality(params, true)
        collectTemperature(params, true)
    }

    private fun collectPerformanceInfo(params: MutableMap<String, Any?>) {
        if (isParamEnabled("fps", true)) {
            val metrics = ServiceLocator.getService(IPerformanceService::class.java)
                .sceneTracker?.state?.metrics?.get("fps")
            if (metrics != null) {
                // This goes through Float, so a value of 59 becomes "59.0".
                params["fps"] = metrics.value.toFloat().toString()
            }
        }
        if (isParamEnabled("exp_level", true)) {
            // A missing tracker or state falls back to level 0.
            val level =
                ServiceLocator.getService(IPerformanceService::class.java)
                    .sceneTracker?.state?.level?.ordinal ?: 0
            params["exp_level"] = level.toString()
        }
    }

    private fun collectPowerInfo(params: MutableMap<String, Any?>) {
        collectPowerRate(params, true)
        collectCharging(params, true)
    }

    private fun collectExtraInfo(params: MutableMap<String, Any?>) {
        if (isParamEnabled("language", true)) {
            language?.let { params["language"] = it }
        }
        if (isParamEnabled("live_play_session_id", true)) {
            livePlaySessionId?.let { params["live_play_session_id"] = it }
        }
        if (isParamEnabled("live_session_id", true)) {
            RoomConfigHolder.instance.sessionId?.let { params["live_session_id"] = it }
        }
        if (isParamEnabled("screen_height", true)) {
            val metrics = Resources.getSystem().displayMetrics
            // This is the longer side in dp, whatever the orientation. At 1080x2400 px and density
            // 2.75, the sides are 393 and 873 after rounding up, giving "873".
            val maxDp = max(
                ceil(metrics.heightPixels / metrics.density),
                ceil(metrics.widthPixels / metrics.density)
            )
            params["screen_height"] = maxDp.toInt().toString()
        }
    }

    /** 采集是否本地外放（有线耳机/蓝牙已连接 = 非本地输出） */
    fun collectLocalVolume(params: MutableMap<String, Any?>?, isPublic: Boolean): Boolean? {
        if (!isParamEnabled("is_local_volume", isPublic)) return null
        // The timestamp is set even when no AudioManager is found, so the old value is reused for
        // another 30 seconds.
        if (localVolumeTimestamp == 0L || SystemClock.elapsedRealtime() - localVolumeTimestamp > localVolumeCacheMs) {
            localVolumeTimestamp = SystemClock.elapsedRealtime()
            val audioManager = AppThreadUtils.getAppContext()
                ?.let { SystemCallProxy.getSystemService(it, Context.AUDIO_SERVICE) } as? AudioManager
            // The value is true only when neither a wired headset nor Bluetooth A2DP is on.
            if (audioManager != null) localVolume = !audioManager.isWiredHeadsetOn && !audioManager.isBluetoothA2dpOn
        }
        params?.put("is_local_volume", localVolume.toString())
        return localVolume
    }

    fun collectCharging(params: MutableMap<String, Any?>?, isPublic: Boolean): Boolean? {
        if (!isParamEnabled("is_charging", isPublic)) return null
        if (chargingTimestamp == 0L || SystemClock.elapsedRealtime() - chargingTimestamp > chargingCacheMs) {
            charging = DeviceTemperatureStats.instance.isCharging()
            chargingTimestamp = SystemClock.elapsedRealtime()
        }
        params?.put("is_charging", charging.toString())
        return charging
    }

    /** 采集网络质量（有效连接类型 × 2），每 30s 采样一次 */
    fun collectNetworkQuality(params: MutableMap<String, Any?>?, isPublic: Boolean): Int? {
        if (!isParamEnabled("network_quality", isPublic)) return null
        // A stored 0 also forces a fresh read, so a zero value is never cached.
        if (
            networkQualityTimestamp == 0L ||
            networkQuality == 0 ||
            SystemClock.elapsedRealtime() - networkQualityTimestamp > networkCacheMs
        ) {
            // A connection type of 3, for example, is stored as 6.
            networkQuality = TTNetInit.getEffectiveConnectionType() * 2
            networkQualityTimestamp = SystemClock.elapsedRealtime()
        }
        params?.put("network_quality", networkQuality.toString())
        return networkQuality
    }

    fun collectPowerRate(params: MutableMap<String, Any?>?, isPublic: Boolean): Float? {
        if (!isParamEnabled("power_rate", isPublic)) return null
        // A zero power rate is re-read on every call instead of cached.
        if (
            powerRateTimestamp == 0L ||
            powerRate == 0L ||
            SystemClock.elapsedRealtime() - powerRateTimestamp > powerCacheMs
        ) {
            powerRate = ServiceLocator.getService(IHostAppContext::class.java).powerRate
            powerRateTimestamp = SystemClock.elapsedRealtime()
        }
        // The raw rate is divided by 100, so 85 becomes 0.85.
        val percent = powerRate * 1f / 100
        params?.put("power_rate", percent.toString())
        return percent
    }

    /** 采集设备温度，每 30s 采样一次 */
    fun collectTemperature(params: MutableMap<String, Any?>?, isPublic: Boolean): Float? {
        if (!isParamEnabled("temperature", isPublic)) return null
        // A reading of exactly 0 is not cached and is re-read on every call.
        if (
            temperatureTimestamp == 0L ||
            temperature == 0f ||
            SystemClock.elapsedRealtime() - temperatureTimestamp > temperatureCacheMs
        ) {
            temperature = DeviceTemperatureStats.instance.temperature()
            temperatureTimestamp = SystemClock.elapsedRealtime()
        }
        params?.put("temperature", temperature.toString())
        return temperature
    }

    fun collectWatchLandscape(params: MutableMap<String, Any?>?, isPublic: Boolean): Int? {
        // This returns a value only for non-public requests.
        if (isPublic) return null
        if (!isParamEnabled("watch_landscape", isPublic)) return null
        params?.put("watch_landscape", watchLandscape.toString())
        return watchLandscape
    }

    fun collectVolume(params: MutableMap<String, Any?>?, isPublic: Boolean): Float? {
        if (!isParamEnabled("volume", isPublic)) return null
        // Volume has no cache and is read from the host on every call.
        val volume = ServiceLocator.getService(IHostAppContext::class.java).volume.toFloat()
        params?.put("volume", volume.toString())
        return volume
    }

    /** 把进房时的入口来源信息塞进参数表（仅观众侧有用） */
    fun buildEpiFeatureParams(
        params: MutableMap<String, Any?>,
        featureParams: EpiFeatureParams
    ) {
        // Each feature is added only when it is non-null and its key passes the public blocklist
        // check.
        featureParams.roomLiveType
            ?.takeIf { isParamEnabled("current_room_live_type", true) }
            ?.let { params["current_room_live_type"] = it }

        featureParams.enterFromMerge
            ?.takeIf { isParamEnabled("current_room_enter_from_merge", true) }
            ?.let { params["current_room_enter_from_merge"] = it }

        featureParams.enterMethod
            ?.takeIf { isParamEnabled("current_room_enter_method", true) }
            ?.let { params["current_room_enter_method"] = it }

        featureParams.actionType
            ?.takeIf { isParamEnabled("current_room_action_type", true) }
            ?.let { params["current_room_action_type"] = it }
    }

    /** 根据用户身份检查参数是否需要上传（anchor 和 audience 各有独立黑名单） */
    fun isParamEnabled(key: String, isPublic: Boolean): Boolean {
        // Order matters. With the ANR option on, even non-public keys are checked against the
        // anchor list. Without it, non-public keys always pass. Public keys then use the anchor or
        // audience list, so "fps" for an audience user fails only if the audience list holds it.
        return when {
            isAnchorAnrOpt    -> !ArrayUtils.contains(key, disableListAnchor)
            !isPublic         -> true
            isAnchorUser      -> !(ArrayUtils.contains(key, disableListAnchor))
            else              -> !ArrayUtils.contains(key, disableListAudience)
        }
    }

}
