package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hybridkit.ssc.model.SSCPageConfig
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import java.io.File
import java.io.InputStreamReader
import java.io.Reader
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS221S0000000_3

object SscConfigManager {

    val pageConfigs = ConcurrentHashMap<String, SSCPageConfig>()
    val pendingCallbacks = CopyOnWriteArrayList<((Boolean) -> Unit)>()

    @Volatile var loading = false
    @Volatile var loaded = false
    @Volatile var loadRequested = false
    @Volatile var retryCount = 0
    @Volatile var lastLoadTime = 0L

    /**
     * Starts loading ssc configs from cache, or reports success at once if they are already loaded.
     */
    fun requestLoad(onComplete: ((Boolean) -> Unit)?) {
        if (loaded) {
            onComplete?.invoke(true)
            return
        }
        onComplete?.let { pendingCallbacks.add(it) }

        if (loading) return
        loading = true
        loadRequested = true

        ExecutorHolder.executor.execute(SscConfigLoadRunnable())
    }

    fun loadConfigs(): Boolean {
        val context = GlobalContext.getContext().applicationContext
        val api = pluggableSpi(ISparkHostApi::class.java) as ISparkHostApi?
        val userId = api?.getHostInfo()?.userId
        if (userId.isNullOrEmpty()) return false

        val cache = BytedCacheKtAdapter17(context, userId)
        val fileName = StringBuilder().append("ssc-configs").append(File.separator).append("ssc_config.json").toString()

        return try {
            if (!cache.exists(fileName)) return false

            @Suppress("UNUSED_VARIABLE") val version = (cache.store.entries() as HashMap<*, *>)["ssc-configs"] as Long?

            val configs: Map<String, SSCPageConfig> = InputStreamReader(cache.store.openFile(fileName), Charsets.UTF_8).use { reader: Reader ->
                val type: Type = object : TypeToken<Map<String, SSCPageConfig>>() {}.type
                GsonHelper.getJsonParseGson().fromJson(reader, type)
            }

            pageConfigs.clear()
            pageConfigs.putAll(configs)
            loaded = true
            true
        } catch (e: Exception) {
            ViewUtils.logException(e)
            false
        } finally {
            try {
                cache.close()
            } catch (e: Throwable) {
                // Failures while closing the cache are ignored.
            }
        }
    }

    fun notifyCallbacks(success: Boolean) {
        for (callback in pendingCallbacks) {
            callback(success)
        }
        pendingCallbacks.clear()
    }

    /**
     * Loads again if nothing is loaded or loading and at least 30 seconds have passed since the last load.
     */
    fun retryLoad() {
        if (loaded || loading) return
        if (System.currentTimeMillis() - lastLoadTime < 30_000L) return
        retryCount++
        requestLoad(AFwS221S0000000_3.`get$arr$`(152))
    }
}
