/*
 * Reads settings through a lazily created settings service and keeps the answers in a process-wide
 * map. Each getter checks the disabled switch first, then returns a cached value when caching is
 * on, and only otherwise creates the service and queries it. Non-null defaults passed by callers
 * are recorded per key. Results equal to the caller's default are not cached, so those keys are
 * queried again on every call.
 */
package app.ui

import com.bytedance.pumbaa.base2.interfaces.ISettingsService
import com.bytedance.pumbaa.impl.tt.ABMockSettingsService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object SettingsCache {
    val defaultValues = ConcurrentHashMap<String, Any?>()

    val cache = ConcurrentHashMap<String, Any?>()

    val cacheEnabled = AtomicBoolean(true)

    val disabled = AtomicBoolean(false)

    @Volatile
    var settingsService: ISettingsService? = null

    fun initService() {
        // The service is set only after creation succeeds; a failed attempt leaves it null, so the
        // next getter call tries again.
        if (settingsService != null) return

        kotlin.runCatching {
            settingsService = ABMockSettingsService.LIZLLL()
        }.exceptionOrNull()
    }

    fun getSetting(clazz: Class<*>, key: String, defaultValue: Any?): Any? {
        if (disabled.get()) return defaultValue

        if (cacheEnabled.get() && cache.containsKey(key)) {
            return cache[key]
        }

        initService()
        if (!defaultValues.containsKey(key)) {
            registerDefault(defaultValue, key)
        }

        val service = settingsService
        // With no service, or a null answer from it, the caller's default is returned.
        val result = service?.LIZ<Any?>(clazz, key, defaultValue) ?: defaultValue

        if (cacheEnabled.get() && result != defaultValue) {
            // Example: with default 0, a stored value of 3 is cached, but a stored value of 0 is
            // never cached.
            cache[key] = result
        }
        return result
    }

    fun getSettingOrNull(clazz: Class<*>, key: String): Any? {
        if (disabled.get()) return null

        if (cacheEnabled.get() && cache.containsKey(key)) {
            return cache[key]
        }

        initService()
        defaultValues.containsKey(key)

        val service = settingsService
        // Here null means absent, so only non-null results are cached.
        val result = service?.LIZJ<Any?>(clazz, key)

        if (cacheEnabled.get() && result != null) {
            cache[key] = result
        }
        return result
    }

    fun fetchSetting(clazz: Class<*>, key: String, defaultValue: Any?): Any? {
        if (disabled.get()) return defaultValue

        if (cacheEnabled.get() && cache.containsKey(key)) {
            return cache[key]
        }

        initService()
        if (!defaultValues.containsKey(key)) {
            registerDefault(defaultValue, key)
        }

        val service = settingsService
        val result = service?.LIZIZ<Any?>(clazz, key, defaultValue) ?: defaultValue

        if (cacheEnabled.get() && result != defaultValue) {
            cache[key] = result
        }
        return result
    }

    fun registerDefault(value: Any?, key: String) {
        if (value == null) return
        defaultValues[key] = value
    }
}
