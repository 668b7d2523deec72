/*
 * Collects device facts that are sent as extra request parameters for music recommendation:
 * keyboard languages, free disk space in millions of bytes, and an account flag. The raw getters
 * do the system lookups and store their results in DeviceInfoCache. The cached getters return
 * stored values, and on the main thread they schedule a background task and return an empty or
 * zero value instead of blocking. buildInfoMap merges the account flag with the device facts,
 * adding the device facts only once disk space has been cached.
 */
package app.ui

import android.app.Application
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.StatFs
import android.os.storage.StorageManager
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.music.IMusicBridgeService
import java.io.File
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

class SystemInfoCollector {

    companion object {

        /**
         * Returns the cached directory while the cache is marked valid, and otherwise reads it
         * from the context. If that throws, it finds the initial application by reflection on
         * ActivityThread, initialises DebugContextInit with it and uses its files directory. It
         * throws when no application is found, carrying the original message and the debug init
         * state.
         */
        fun getFilesDirectory(context: Context): File? {
            val filesDir = FilesDirCache.filesDir
            if (filesDir != null && FilesDirCache.valid) {
                return filesDir
            }


            try {
                FilesDirCache.filesDir = context.filesDir
            } catch (t: Throwable) {
                // Fall back to the application held by ActivityThread
                var applicationContext: Context? = null
                try {
                    val activityThreadClass = Class.forName("android.app.ActivityThread")
                    val currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread")
                        .invoke(null)
                    val initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication")
                    initialApplicationField.isAccessible = true
                    val application = initialApplicationField.get(currentActivityThread) as? Application
                    if (application != null) {
                        applicationContext = application.applicationContext
                        println("Application context obtained through ActivityThread: $applicationContext")
                    } else {
                        println("Error: mInitialApplication is not an instance of Application")
                    }
                } catch (e: Exception) {
                    println("Error: ${e.message}")
                }

                if (applicationContext == null) {
                    throw Throwable("${t.message}:${DebugContextInit.getInitState()} applicationContext is null")
                }
                FilesDirCache.filesDir = applicationContext.filesDir
                DebugContextInit.init(applicationContext)
            }
            return FilesDirCache.filesDir
        }

        /**
         * Prefers the subtype's language tag on API 24 and above, and otherwise parses the
         * underscore-separated locale string, so "en_US" yields "en-US". More than three parts
         * keeps only the language, and a null or empty locale gives an empty string.
         */
        fun getSubtypeLanguageTag(subtype: InputMethodSubtype): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val languageTag = subtype.languageTag
                if (languageTag.isNotEmpty()) return languageTag
            }
            val raw = subtype.locale
            if (raw.isNullOrEmpty()) return ""
            val parts = raw.split('_')
            val locale = when (parts.size) {
                1 -> Locale(parts[0])
                2 -> Locale(parts[0], parts[1])
                3 -> Locale(parts[0], parts[1], parts[2])
                else -> Locale(parts.firstOrNull().orEmpty())
            }
            return locale.toLanguageTag()
        }

        /**
         * Gathers keyboard-mode subtype tags, putting the current subtype first and then the
         * subtypes of each enabled input method, implicit ones included. The set keeps insertion
         * order and drops duplicates. Otherwise the result is cached, including the empty list
         * returned after a NoClassDefFoundError.
         */
        fun getKeyboardLanguages(): List<String> {
            return try {
                val result = LinkedHashSet<String>()
                // Without an input method manager the result is returned but not cached
                val inputMethodManager =
                    AppContextHolder.getContext().getSystemServiceOrNull(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return result.toSafeList()

                val currentSubtype = inputMethodManager.currentInputMethodSubtype
                // The current subtype may be null, and non-keyboard modes give an empty tag that
                // is not added.
                val currentTag = currentSubtype.takeIf { it?.mode == "keyboard" }?.let(::getSubtypeLanguageTag).orEmpty()
                if (currentTag.isNotEmpty()) result.add(currentTag)

                inputMethodManager.enabledInputMethodList.forEach { inputMethodInfo ->
                    inputMethodManager.getEnabledInputMethodSubtypeList(inputMethodInfo, true).forEach { subtype ->
                        if (subtype.mode == "keyboard") {
                            getSubtypeLanguageTag(subtype).takeIf { it.isNotEmpty() }?.let(result::add)
                        }
                    }
                }
                result.toSafeList()
            } catch (_: NoClassDefFoundError) {
                emptyList()
            }.also { DeviceInfoCache.keyboardLanguages = it }
        }


        /**
         * Reports free space in units of 1,000,000 bytes, so 2,500,000,000 free bytes gives 2500.
         * API 26 and above ask StorageStatsManager about the default volume, counting a missing
         * service as 0. Older versions use StatFs on the files directory or the data directory. A
         * thrown error returns 0 without caching, while any successful value, even 0, is cached.
         */
        fun getFreeDiskSpace(): Long {
            val remainingDiskSpace = runCatching {
                val context = ActivityStackHelper.topHolder()?.activity ?: AppContextProvider.get()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.getSystemServiceOrNull(Context.STORAGE_STATS_SERVICE)
                        .let { (it as? StorageStatsManager)?.getFreeBytes(StorageManager.UUID_DEFAULT) ?: 0L } / 1000000L
                } else {
                    val path = getFilesDirectory(context)?.path ?: Environment.getDataDirectory().path
                    StatFsProxy.getAvailableBytes(StatFs(path), ApiToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOetZ5bPzzc3OnQU4+0Y1iu623tf/PzhT+jWk2pxGkqFXsvD1mz7", null)) / 1000000L
                }
            }.getOrNull()

            remainingDiskSpace?.let {
                DeviceInfoCache.remainingDiskSpace = it
                return it
            }
            return 0L
        }

        fun getCachedKeyboardLanguages(): List<String> {
            DeviceInfoCache.keyboardLanguages?.let {
                return it
            }

            // Avoid the lookup on the main thread; fill the cache in the background instead
            return if (Looper.myLooper() == Looper.getMainLooper()) {
                ExecutorProvider.getIoExecutor().execute(KeyBoardLanguageTask)
                emptyList()
            } else {
                getKeyboardLanguages()
            }
        }

        fun getCachedFreeDiskSpace(): Long {
            DeviceInfoCache.remainingDiskSpace?.let {
                return it
            }

            // Avoid the lookup on the main thread; fill the cache in the background instead
            return if (Looper.myLooper() == Looper.getMainLooper()) {
                ExecutorProvider.getIoExecutor().execute(RemainingDiskSpaceTask)
                0L
            } else {
                getFreeDiskSpace()
            }
        }

        /**
         * Starts from a copy of the account-flag map and adds device keys only when the setting
         * allows them and disk space is already cached, so calls made before that omit both keys.
         */
        fun buildInfoMap(pw: SystemInfoCollector) : MutableMap<String, Any> {
            // This locks the same monitor as addBaAccountFlag's @Synchronized, and the lock is
            // reentrant, so the nested call does not block.
            synchronized(pw) {
                val map = LinkedHashMap<String, Any>(pw.addBaAccountFlag(null))
                if (AvoidDeprecatedAPIHelp.isRecommendMusicDeviceInfoEnabled() && DeviceInfoCache.remainingDiskSpace != null) {
                    map.putIfAbsent("keyboard_language", getCachedKeyboardLanguages().toTypedArray())
                    map.putIfAbsent("remaining_disk_space", getCachedFreeDiskSpace())
                }
                return map
            }
        }

    }

    /**
     * Puts is_ba_account as 1 when logged in and 0 otherwise, but only when the music bridge
     * service enables it. A given map is changed in place and returned. A null map yields a new
     * map, which stays empty when the feature is off.
     */
    @Synchronized
    fun addBaAccountFlag(map: MutableMap<String, Any>?): Map<String, Any> {
        val musicService = pluggableSpi(IMusicBridgeService::class.java)
        if (musicService?.enableBAAccountRequestRecommendMusic() == true) {
            if (map != null) {
                map.putIfAbsent("is_ba_account", if (ServiceLocator.get().accountService.isLogin()) 1 else 0)
            } else {
                val map = mutableMapOf<String, Any>()
                map.putIfAbsent("is_ba_account", if (ServiceLocator.get().accountService.isLogin()) 1 else 0)
                return map
            }
        }
        return map ?: mutableMapOf<String, Any>()
    }
}
