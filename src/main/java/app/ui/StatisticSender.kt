/*
 * Delivers events to the statistics dispatcher as StatisticLog records: map events through
 * dispatchStatisticMap, and category, label and value events through sendStatisticRaw. Map events
 * enter through trackText2ImageEvent and dispatchEventWithLancet to dispatchEvent, which also
 * notifies EventLogger13's listeners. After that, search events are reported and the map may be
 * cached. Each dispatch checks MethodIDManager.shouldRecord(137729) first and flushes afterwards
 * only when it returned true.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.statistic.StatisticLog
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

object StatisticSender {
    @JvmStatic
    fun dispatchEvent(event: String, params: MutableMap<String, String>?) {
        if (params != null && event == "trending_words_show" && 
            params["words_source"] == "comment_related_search" && FeatureSetting61.isFeatureEnabled()) {
            EcSearchVideoGuideHelper.wordsContent = params["words_content"]
        }
        
        try {
            dispatchStatisticMap(event, params)
            val listeners = EventLogger13.listeners
            if (EventLogger13.enabled && listeners != null) {
                for (listener in listeners) {
                    listener.onEventMap(event, params)
                }
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun dispatchEventWithLancet(event: String, params: MutableMap<String, String>?) {
        var ex: Exception? = null
        try {
            if (ExploreExtensionFlag.flag.value) {
                ExploreTrackDispatcher.trackEvent(event, params)
                dispatchEvent(event, params)
            } else {
                dispatchEvent(event, params)
            }
        } catch (e: Exception) {
            try {
                ErrorReporter22.report(e, "ExploreMobLancet onEventV3 exception")
            } catch (reportError: Exception) {
                ex = reportError
            }
        }

        if (ex == null) {
            try {
                PlayEventTracker.reportSearchEvent(event, params)
            } catch (e: Exception) {
                ex = e
            }
        }

        if (ex != null) {
            try {
                ErrorReporter22.report(ex, "MobClickConsumeLancet onEventV3 exception")
            } catch (e: Exception) {
                return
            }
        }

        try {
            if (UgAiCacheLogGate.ugAiCacheLog.value && SettingsCacheHolder.keys.contains(event)) {
                // Stores the map instance, replacing any earlier entry for the event.
                SettingsCacheHolder.cache[event] = params
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun sendStatisticRaw(context: Context?, category: String?, name: String?, tag: String?, value: Long, extValue: Long, extJson: JSONObject?) {
        if (!OfflineChecker.isOffline() || !ViewInjector.isBlocked()) {
            if (!TextUtils.isEmpty(name)) {
                val cat = if (TextUtils.isEmpty(category)) "event_v1" else category
                var json = extJson
                if (!StringUtils7.isEmptyString(null)) {
                    if (json == null) {
                        json = JSONObject()
                    }
                    try {
                        json.put("launch_from", null)
                    } catch (e: JSONException) {
                    }
                }
                if (context != null) {
                    val dispatcher = StatisticDispatcherHolder.instance
                    val shouldTrace = MethodIDManager.shouldRecord(137729)
                    val data = HashMap<String, Any>()
                    if (cat != null) data["category"] = cat
                    if (tag != null) data["label"] = tag
                    data["value"] = value
                    data["ext_value"] = extValue
                    if (json != null) data["ext_json"] = json
                    dispatcher.dispatch(StatisticLog(name, data, 8))
                    if (shouldTrace) {
                        MethodIDManager.flush()
                    }
                }
            }
        }
    }

    @JvmStatic
    fun dispatchStatisticMap(event: String, params: MutableMap<String, String>?) {
        if (!TextUtils.isEmpty(event)) {
            var map = params
            if (!TextUtils.isEmpty(null)) {
                if (map == null) {
                    map = HashMap()
                }
                (map as MutableMap<String, String?>).put("launch_from", null)
            }
            val dispatcher = StatisticDispatcherHolder.instance
            val shouldTrace = MethodIDManager.shouldRecord(137729)
            val stringMap = HashMap<String, String>()
            if (map != null) {
                for (entry in map.entries) {
                    stringMap[entry.key] = entry.value
                }
            }
            dispatcher.dispatch(StatisticLog(event, stringMap, 16))
            if (shouldTrace) {
                MethodIDManager.flush()
            }
        }
    }

    @JvmStatic
    fun sendStatisticV1(context: Context?, event: String?, tag: String?, value: Long, extValue: Long, extJson: JSONObject?) {
        try {
            sendStatisticRaw(context, "event_v1", event, tag, value, extValue, extJson)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun trackText2ImageEvent(event: String, params: MutableMap<String, String>?) {
        try {
            if (!EnableText2ImageMobLancetHolder.value.value) {
                dispatchEventWithLancet(event, params)
            } else {
                Text2ImageTrackDispatcher.trackEvent(event, params)
                dispatchEventWithLancet(event, params)
            }
        } catch (e: Exception) {
            ErrorReporter22.report(e, "Text2ImageMobLancet onEventV3 exception")
        }
    }
}
