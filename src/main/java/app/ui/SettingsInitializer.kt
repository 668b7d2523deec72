/*
 * Applies one batch of setting values read from config to the settings cache and to persistent
 * storage. Each LiveSettingModel's key and fieldTypeName pick a typed getter on either
 * preciseAdapter or defaultValueHandler, filling a key-to-value map. Keys already in
 * store.cachedSettings are refreshed from that map. The map and the models are then published on
 * the store as pendingValues and pendingModels while a second pass writes every value back through
 * the same editor (scoped, local or both) and mirrors it into or erases it from InitialRepo. The
 * pending fields are cleared, the save time is recorded and
 * PreciseExposureManager.tryExposeLastExposedVids runs last.
 */
package app.ui

import com.bytedance.android.live.annotation.ScopeValue
import com.bytedance.android.live_settings.DataCenter
import com.bytedance.android.live_settings.LiveSettingModel
import com.bytedance.android.live_settings.NormalGson
import com.bytedance.android.live_settings.PreciseExposureManager
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.live_settings.repo.InitialRepo
import com.bytedance.android.live_settings.repo.OtherRepo
import com.google.gson.n

import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Both editors are built once from the same enabled flag and shared by every applySettings call on
 * this instance.
 */
class SettingsInitializer(cache: LiveSettingsCache, enabled: Boolean) {

    /**
     * applySettings reads and changes three things on this store: cachedSettings (refreshed or
     * pruned), pendingValues and pendingModels (set for the write pass, then nulled).
     */
    val store: LiveSettingsCache = cache

    val defaultValueHandler: DefaultValueHandler = DefaultValueHandler(enabled)
    val preciseAdapter: PreciseSettingsAdapter = PreciseSettingsAdapter(enabled)
    /**
     * Five fixed keys. In the non-primitive branch, when SettingsManager.enableWhiteList() is
     * true, these keys are written to InitialRepo whether or not they are in the cache.
     */
    val whiteList: List<String> =
        ListUtils16.listOf(arrayOf("setting_init_repo_opt", "setting_init_hot_key_opt", "watch_live_task_schedule_setting", "live_strategy_platform_all_config_map", "smart_game_anchor_ai_strategy_control_config"))

    /**
     * The one int key whose local copy is written even when the scoped write is active and backups
     * are disabled.
     */
    val anrOptKey = "setting_get_value_anr_opt"

    /**
     * With an empty items list no value is read or written, but pending fields are still cleared,
     * the save time is stored and exposure is still attempted. A duplicate key is read twice, the
     * later item's value wins in valueMap, and the write pass handles it once per item.
     */
    fun applySettings(items: List<LiveSettingModel>, config: n) {
        val beginTimeStamp = System.nanoTime()
        // Holds each key's freshly read value. Strings, primitives and String arrays are kept as
        // read. Every other type is kept as its raw JSON string.
        val valueMap = HashMap<String, Any?>(items.size)
        for (item in items) {
            val key = item.settingsKey
            val type = item.fieldTypeName
            // The precise editor is used only when the key is a precise-exposure key and the
            // validator accepts it for this config and type; otherwise the default one is used.
            // The same test is repeated in the write pass, so a key is read and written through
            // the same editor as long as both answers stay the same.
            val adapter: ScopedSettingsEditor = if (PreciseExposureManager.isPreciseExposure(key) && ComponentParamValidator.isValidParam(config, key, type)) preciseAdapter else defaultValueHandler
            // The type names are Java names, with primitives spelled in lower case. Any name not
            // listed, such as a class name, falls into the else branch and is read as JSON text.
            when (type) {
                "java.lang.String" -> {
                    val value = adapter.getString(config, key)
                    valueMap[key] = value
                }
                "java.lang.String[]" -> {
                    val value = adapter.getStringArray(config, key)
                    valueMap[key] = value
                }
                "long" -> {
                    val value = adapter.getLong(config, key)
                    valueMap[key] = value
                }
                "int" -> {
                    val value = adapter.getInteger(config, key)
                    valueMap[key] = value
                }
                "double" -> {
                    val value = adapter.getDouble(config, key)
                    valueMap[key] = value
                }
                "float" -> {
                    val value = adapter.getFloat(config, key)
                    valueMap[key] = value
                }
                "boolean" -> {
                    val value = adapter.getBoolean(config, key)
                    valueMap[key] = value
                }
                else -> {
                    val value = adapter.getJsonString(config, key)
                    valueMap[key] = value
                }
            }
        }
        // In a LinkedHashMap, re-putting a duplicate key replaces the model but keeps the position
        // of its first insertion. The last item's model wins.
        val settingModelMap = LinkedHashMap<String, LiveSettingModel>()
        for (item in items) {
            settingModelMap[item.settingsKey] = item
        }
        val afterParseTimeStamp = System.nanoTime()
        // Refresh values already cached; non-primitive types are parsed from their JSON string
        for ((key, model) in settingModelMap) {
            // A key is refreshed only if its model allows updates, it is already cached and its
            // new value is non-null. In every other case the cached entry is left as it was.
            if (!model.cacheNoUpdate) {
                val cached = store.cachedSettings[key]
                if (cached != null) {
                    val newValue = valueMap[key]
                    if (newValue != null) {
                        // Primitives, String and String[] are cached as read. Other types exist in
                        // the cache as objects, so their JSON string must be converted first.
                        when (model.fieldTypeName) {
                            "double", "int", "long", "boolean", "float", "java.lang.String", "java.lang.String[]" -> store.updateValue(newValue, key)
                            else -> try {
                                // The JSON text (null if the value is not a String) and the
                                // runtime class of the current cached object go to LJI, and its
                                // result replaces the cached value.
                                store.updateValue(NormalGson.singleton().LJI(newValue as? String, cached.javaClass), key)
                            } catch (e: Exception) {
                                // If the conversion throws, the cached entry is dropped rather
                                // than left holding the old object.
                                store.cachedSettings.remove(key)
                            }
                        }
                    }
                }
            }
        }
        // Both maps stay visible on the store for the whole write pass below and are reset to null
        // right after it.
        store.pendingValues = valueMap
        store.pendingModels = settingModelMap
        val afterProcessTimeStamp = System.nanoTime()
        for (item in items) {
            val key = item.settingsKey
            val type = item.fieldTypeName
            val adapter: ScopedSettingsEditor = if (PreciseExposureManager.isPreciseExposure(key) && ComponentParamValidator.isValidParam(config, key, type)) preciseAdapter else defaultValueHandler
            // A scope is looked up only when the scoped save is on. It is only passed to the
            // *Scoped writers, so null is never used in the local-only path.
            val scope: ScopeValue? = if (SettingsManager.isOptKevaSave()) DataCenter.getScopeValueByKey(key) else null
            when (type) {
                "java.lang.String" -> {
                    // Values are cast with as?. A value of an unexpected runtime type becomes null
                    // here and takes the null paths below.
                    val value = valueMap[key] as? String
                    // Same pattern in every branch: with scoped saving, write the scoped copy and
                    // add a local backup only if enableSaveBackup; without it, write only the
                    // local copy.
                    if (SettingsManager.isOptKevaSave()) {
                        adapter.putStringScoped(scope, config, key, value)
                        if (SettingsManager.enableSaveBackup()) {
                            adapter.putStringLocal(config, key, value)
                        }
                    } else {
                        adapter.putStringLocal(config, key, value)
                    }
                    // InitialRepo mirrors only keys present in the cache. A null value is stored
                    // as an explicit null when config.LJJIJ(key) is true and is erased otherwise.
                    // A key not in the cache is erased only if removal of outdated data is on and
                    // the repo still holds it.
                    if (SettingsManager.enableInitOptEnhance()) {
                        if (store.cachedSettings.containsKey(key)) {
                            if (value != null) {
                                InitialRepo.storeStringValue(key, value)
                            } else if (config.LJJIJ(key)) {
                                InitialRepo.storeStringValue(key, null)
                            } else {
                                InitialRepo.erase(key)
                            }
                        } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                            InitialRepo.erase(key)
                        }
                    } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                        InitialRepo.erase(key)
                    }
                }
                "java.lang.String[]" -> {
                    // Same repo rules as the String branch, applied to String arrays.
                    val value = valueMap[key] as? Array<String>
                    if (SettingsManager.isOptKevaSave()) {
                        adapter.putStringArrayScoped(scope, config, key, value)
                        if (SettingsManager.enableSaveBackup()) {
                            adapter.putStringArrayLocal(config, key, value)
                        }
                    } else {
                        adapter.putStringArrayLocal(config, key, value)
                    }
                    if (SettingsManager.enableInitOptEnhance()) {
                        if (store.cachedSettings.containsKey(key)) {
                            if (value != null) {
                                InitialRepo.storeStringArrayValue(key, value)
                            } else if (config.LJJIJ(key)) {
                                InitialRepo.storeStringArrayValue(key, null)
                            } else {
                                InitialRepo.erase(key)
                            }
                        } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                            InitialRepo.erase(key)
                        }
                    } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                        InitialRepo.erase(key)
                    }
                }
                "long" -> {
                    val value = valueMap[key] as? Long
                    if (SettingsManager.isOptKevaSave()) {
                        adapter.putLongScoped(scope, config, key, value)
                        if (SettingsManager.enableSaveBackup()) {
                            adapter.putLongLocal(config, key, value)
                        }
                    } else {
                        adapter.putLongLocal(config, key, value)
                    }
                    // For numeric types a null value falls back to the model's defaultValue. For
                    // example, a cached long key with no new value and a default yielding 30
                    // stores 30. If there is no default or it yields null, the key is erased.
                    if (SettingsManager.enableInitOptEnhance()) {
                        if (store.cachedSettings.containsKey(key)) {
                            if (value != null) {
                                InitialRepo.storeLongValue(key, value)
                            } else {
                                val defaultLong = item.defaultValue?.LJIILL()
                                if (defaultLong != null) {
                                    InitialRepo.storeLongValue(key, defaultLong)
                                } else {
                                    InitialRepo.erase(key)
                                }
                            }
                        } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                            InitialRepo.erase(key)
                        }
                    } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                        InitialRepo.erase(key)
                    }
                }
                "int" -> {
                    val value = valueMap[key] as? Int
                    if (SettingsManager.isOptKevaSave()) {
                        adapter.putIntScoped(scope, config, key, value)
                        // For anrOptKey the local copy is always written next to the scoped one.
                        // For example, with scoped saving on and backups off, every other int key
                        // gets only a scoped write, but this key gets both.
                        if (SettingsManager.enableSaveBackup() || anrOptKey == key) {
                            adapter.putIntLocal(config, key, value)
                        }
                    } else {
                        adapter.putIntLocal(config, key, value)
                    }
                    if (SettingsManager.enableInitOptEnhance()) {
                        if (store.cachedSettings.containsKey(key)) {
                            if (value != null) {
                                InitialRepo.storeIntValue(key, value)
                            } else {
                                // Same fallback as the long branch, using the default's int
                                // conversion.
                                val defaultInt = item.defaultValue?.LJIIJJI()
                                if (defaultInt != null) {
                                    InitialRepo.storeIntValue(key, defaultInt)
                                } else {
                                    InitialRepo.erase(key)
                                }
                            }
                        } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                            InitialRepo.erase(key)
                        }
                    } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                        InitialRepo.erase(key)
                    }
                }
                "double" -> {
                    val value = valueMap[key] as? Double
                    if (SettingsManager.isOptKevaSave()) {
                        adapter.putDoubleScoped(scope, config, key, value)
                        if (SettingsManager.enableSaveBackup()) {
                            adapter.putDoubleLocal(config, key, value)
                        }
                    } else {
                        adapter.putDoubleLocal(config, key, value)
                    }
                    if (SettingsManager.enableInitOptEnhance()) {
                        if (store.cachedSettings.containsKey(key)) {
                            if (value != null) {
                                InitialRepo.storeDoubleValue(key, value)
                            } else {
                                // Same fallback as the long branch, using the default's double
                                // conversion.
                                val defaultDouble = item.defaultValue?.LJIIIZ()
                                if (defaultDouble != null) {
                                    InitialRepo.storeDoubleValue(key, defaultDouble)
                                } else {
                                    InitialRepo.erase(key)
                                }
                            }
                        } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                            InitialRepo.erase(key)
                        }
                    } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                        InitialRepo.erase(key)
                    }
                }
                "float" -> {
                    val value = valueMap[key] as? Float
                    if (SettingsManager.isOptKevaSave()) {
                        adapter.putFloatScoped(scope, config, key, value)
                        if (SettingsManager.enableSaveBackup()) {
                            adapter.putFloatLocal(config, key, value)
                        }
                    } else {
                        adapter.putFloatLocal(config, key, value)
                    }
                    if (SettingsManager.enableInitOptEnhance()) {
                        if (store.cachedSettings.containsKey(key)) {
                            if (value != null) {
                                InitialRepo.storeFloatValue(key, value)
                            } else {
                                // Same fallback as the long branch, using the default's float
                                // conversion.
                                val defaultFloat = item.defaultValue?.LJIIJ()
                                if (defaultFloat != null) {
                                    InitialRepo.storeFloatValue(key, defaultFloat)
                                } else {
                                    InitialRepo.erase(key)
                                }
                            }
                        } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                            InitialRepo.erase(key)
                        }
                    } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                        InitialRepo.erase(key)
                    }
                }
                "boolean" -> {
                    val value = valueMap[key] as? Boolean
                    if (SettingsManager.isOptKevaSave()) {
                        adapter.putBooleanScoped(scope, config, key, value)
                        if (SettingsManager.enableSaveBackup()) {
                            // The boolean local writer takes the value first, unlike the other
                            // *Local writers.
                            adapter.putBooleanLocal(value, config, key)
                        }
                    } else {
                        adapter.putBooleanLocal(value, config, key)
                    }
                    // This branch is gated on enableRepoInitOpt. enableInitOptEnhance only decides
                    // whether a null value falls back to the default. Keys not in the cache are
                    // left untouched in InitialRepo while enableRepoInitOpt is on.
                    if (SettingsManager.enableRepoInitOpt()) {
                        if (store.cachedSettings.containsKey(key)) {
                            if (value != null) {
                                InitialRepo.storeBooleanValue(key, value)
                            } else if (SettingsManager.enableInitOptEnhance()) {
                                val defaultBool = item.defaultValue?.LJ()
                                if (defaultBool != null) {
                                    InitialRepo.storeBooleanValue(key, defaultBool)
                                } else {
                                    InitialRepo.erase(key)
                                }
                            } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                                InitialRepo.erase(key)
                            }
                        }
                    } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                        InitialRepo.erase(key)
                    }
                }
                else -> {
                    // Non-primitive values are still JSON strings here, so they are persisted as
                    // text through the editor's string writers.
                    val value = valueMap[key] as? String
                    if (SettingsManager.isOptKevaSave()) {
                        adapter.putStringScopedAlt(scope, config, key, value)
                        if (SettingsManager.enableSaveBackup()) {
                            adapter.putStringOnly(config, key, value)
                        }
                    } else {
                        adapter.putStringOnly(config, key, value)
                    }
                    // Gated on enableRepoInitOpt. For a cached key a null value becomes an
                    // explicit stored null when the enhance switch is on and an erase otherwise.
                    // There is no config-based check as in the String branch.
                    if (SettingsManager.enableRepoInitOpt()) {
                        if (store.cachedSettings.containsKey(key)) {
                            if (value != null) {
                                InitialRepo.storeStringValue(key, value)
                            } else if (SettingsManager.enableInitOptEnhance()) {
                                InitialRepo.storeStringValue(key, null)
                            } else {
                                InitialRepo.erase(key)
                            }
                        } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                            InitialRepo.erase(key)
                        }
                    } else if (SettingsManager.enableRemoveOutdatedData() && InitialRepo.contains(key)) {
                        InitialRepo.erase(key)
                    }
                    // White-listed keys are always kept in the initial repo
                    if (SettingsManager.enableWhiteList() && whiteList.contains(key)) {
                        if (value != null) {
                            InitialRepo.storeStringValue(key, value)
                        } else if (SettingsManager.enableInitOptEnhance()) {
                            InitialRepo.storeStringValue(key, null)
                        } else {
                            InitialRepo.erase(key)
                        }
                    }
                }
            }
        }
        val afterCommitTimeStamp = System.nanoTime()
        // The pending fields are cleared only after every item has been written. If a write
        // throws, this line is never reached and the maps stay on the store.
        store.pendingValues = null
        store.pendingModels = null
        val afterExposeTimeStamp = System.nanoTime()
        // Records the wall-clock time in milliseconds, and only after all per-key writes and repo
        // updates have finished.
        OtherRepo.storeLongValue("settings_saved_time", System.currentTimeMillis())
        // Exposure is attempted last, once every value from this batch has been written.
        PreciseExposureManager.tryExposeLastExposedVids()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
