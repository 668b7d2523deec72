/*
 * Fetches a batch of setting requests from two services, with live-sourced keys going to the live
 * setting service and all other keys to the main service, one call each. Each found value is then
 * converted to the type its request asks for. Items come back in request order. Keys with no
 * value, or with a value that cannot be converted, are dropped without error. resolveModule looks
 * up a dependency through AdRecordSource first and then directly on the page service.
 */
package app.ui

import com.google.gson.q
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.services.IMainService
import org.json.JSONArray
import org.json.JSONObject

object SettingResolver {
    @JvmStatic
    fun resolveSettings(list: List<GeckoSettingRequest>): List<GeckoSettingItem> {
        val keys = ArrayList<String>()
        val liveKeys = ArrayList<String>()
        // Keys are split by source so each service is queried at most once. A service is not
        // touched when no key has that source.
        for (request in list) {
            if (request.source == "live") {
                liveKeys.add(request.key)
            } else {
                keys.add(request.key)
            }
        }
        val liveSettings = LinkedHashMap<String, Any?>()
        if (liveKeys.isNotEmpty()) {
            liveSettings.putAll(ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSettingService().getSettings(liveKeys))
        }
        val settings = LinkedHashMap<String, Any?>()
        if (keys.isNotEmpty()) {
            settings.putAll(ServiceManager.get().getService(IMainService::class.java).getSettings(keys))
        }
        val items = ArrayList<GeckoSettingItem>()
        for (request in list) {
            // The lookup is done per request, so a key that appears twice in the list yields two
            // items.
            val value = if (request.source == "live") liveSettings[request.key] else settings[request.key]
            if (value != null) {
                val type = request.type
                // Only values whose runtime type matches the requested setting type are kept
                val converted: Any? = runCatching {
                    when (value) {
                        is Int -> if (type == SettingType.NUMBER || type == SettingType.INT32) value else null
                        is Boolean -> if (type == SettingType.BOOL) value else null
                        is String -> if (type == SettingType.STRING) value else null
                        is q -> runCatching {
                            when (type) {
                                SettingType.NUMBER -> value.LJIIIZ()
                                SettingType.LONG -> value.LJIILL()
                                SettingType.INT32 -> value.LJIIJJI()
                                SettingType.FLOAT -> value.LJIIJ()
                                SettingType.DOUBLE -> value.LJIIIZ()
                                // When LL is a Number, BOOL is taken as LJIIJJI() != 0, so 0 gives
                                // false and 2 gives true. Otherwise LJ() is used.
                                SettingType.BOOL -> if (value.LL is Number) value.LJIIJJI() != 0 else value.LJ()
                                SettingType.STRING -> value.LJIJ()
                                else -> {
                                    ErrorLogger.report("XHostContextDependImpl getSettings JsonPrimitive failure to parse sourceType $type entryValue $value")
                                    null
                                }
                            }
                        }.getOrNull()
                        is JSONArray -> if (type == SettingType.ARRAY) value else null
                        is JSONObject -> if (type == SettingType.OBJECT) value else null
                        else -> {
                            // Other objects are serialized to JSON and parsed again, as a
                            // JSONObject first and then as a JSONArray. The result is kept only if
                            // its shape matches the requested OBJECT or ARRAY. For example, a
                            // value that serializes to {...} but was requested as ARRAY is
                            // dropped.
                            val json = JsonSerializer.instance().toJson(value)
                            val parsed: Any? = try {
                                JSONObject(json)
                            } catch (e: Throwable) {
                                try {
                                    JSONArray(json)
                                } catch (e1: Throwable) {
                                    null
                                }
                            }
                            if (parsed != null &&
                                (type == SettingType.OBJECT && parsed is JSONObject || type == SettingType.ARRAY && parsed is JSONArray)
                            ) {
                                parsed
                            } else {
                                null
                            }
                        }
                    }
                }.getOrNull()
                // The outer runCatching has already turned any conversion failure into null, so a
                // null here means the key is skipped.
                if (converted != null) {
                    items.add(GeckoSettingItem(request.key, converted))
                }
            }
        }
        return items
    }

    @JvmStatic
    fun <T> resolveModule(hybridPageService: HybridPageService?, cls: Class<T>): T? {
        // A null service gives null. A module supplied by AdRecordSource takes precedence.
        // Otherwise the method falls back to the service's own getDependency for cls.
        if (hybridPageService != null) {
            val adRecordSource = hybridPageService.getDependency(AdRecordSource::class.java)
            if (adRecordSource != null) {
                val module = adRecordSource.provide(cls)
                if (module != null) {
                    @Suppress("UNCHECKED_CAST")
                    return module as T
                }
            }
            return hybridPageService.getDependency(cls)
        }
        return null
    }

}
