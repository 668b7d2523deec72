/*
 * Caches one site's affinity list in preferences and decides when a background refresh is needed.
 * loadFromCache reads the stored JSON list and marks the cache as loaded only when the list is
 * non-empty, then notifies listeners. It then launches ColdBootTaskCoroutine on the IO scope if
 * the stored timestamp is past the expiry, falls on another calendar day, or misses a known site
 * id. The companion registers an observer once the class is initialized.
 */
package app.ui

import com.ss.android.ugc.aweme.affinity.model.SingleSiteAffinity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SiteAffinityCache(
    val siteKey: String?,
) {
    val scope = CoroutineScope(Dispatchers.IO)
    var sites: List<SingleSiteAffinity>? = null
    var listeners: CopyOnWriteArrayList<AffinityLoadListener>? = null

    @Volatile
    var isLoaded = false

    companion object {
        val instances = ConcurrentHashMap<String, SiteAffinityCache>()

        init {
            ComponentRegistry.ensureInitialized()
            ComponentRegistry.addObserver(AffinityCacheObserver.INSTANCE)
        }
    }

    /**
     * The delay grows per failed attempt: 10 s, then 20 s, then 40 s, and none after that. With
     * maxRetries 3 and every attempt failing, it waits 70 s in total and then throws. With
     * maxRetries 0 it throws without ever calling block.
     */
    suspend fun <T> retryWithBackoff(
        maxRetries: Int,
        onError: (Throwable) -> Unit,
        block: suspend (Int) -> T,
    ): T {
        repeat(maxRetries) { attempt ->
            try {
                return block(attempt)
            } catch (e: Exception) {
                onError(e)
                val interval = when (attempt) {
                    0 -> 10000L // 10 seconds
                    1 -> 20000L // 20 seconds
                    2 -> 40000L // 40 seconds
                    else -> 0L
                }
                delay(interval)
            }
        }
        throw MaxRetriesException("Max retries reached. Stopping retry.")
    }

    fun loadFromCache() {
        // Once a non-empty list has been loaded, later calls do nothing, including the staleness
        // check.
        if (!AffinityConfigHolder.config.value.enable ||  isLoaded) {
            return
        }

        // The keys null, "" and "0" skip both the read and the refresh.
        if (this.siteKey != null && this.siteKey != "" && this.siteKey != "0") {
            AffinityPrefs.buildKey(this.siteKey, "affinity_data").let { key ->
                val json = AffinityPrefs.preferences().getString(key, "")
                val list: List<SingleSiteAffinity> = try {
                    AffinityPrefs.jsonParser
                        .fromJson(
                            json,
                            SiteAffinityListType().type,
                        ) ?: emptyList()
                } catch (t: Exception) {
                    ExceptionHandler.handle(t)
                    // A parse failure yields an empty list, which leaves isLoaded false so that
                    // the next call reads again.
                    emptyList()
                }
                if (list.isNotEmpty()) {
                    sites = list
                    isLoaded = true
                    listeners?.forEach {
                        it.onLoaded()
                    }
                }
            }

            val currentTimeMillis = System.currentTimeMillis()
            var flag = true

            AffinityPrefs.buildKey(this.siteKey, "affinity_ttl").let { key ->
                val ttl = AffinityPrefs.preferences().getLong(key, 0)
                // The stored time is in milliseconds and expireTime in seconds. With expireTime
                // 60, a gap of more than 60,000 ms counts as expired. A missing entry reads as 0
                // and is therefore usually expired.
                val expired =
                    currentTimeMillis - ttl > AffinityConfigHolder.config.value.expireTime * 1000L

                // The same-day check formats both times as dates in GMT-2. A negative time or a
                // formatting error makes the flag false, which forces a refresh.
                flag = (currentTimeMillis >= 0 && ttl >= 0) &&
                        try {
                            val zone = TimeZone.getTimeZone("GMT-2")
                            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                            sdf.timeZone = zone
                            sdf.format(currentTimeMillis) == sdf.format(ttl)
                        } catch (e: Exception) {
                            false
                        }

                // Site ids that are known now but missing from the cached affinity data
                val currentSiteIds = SiteIdProvider.currentSiteIds()
                val cachedSiteIds = sites?.map { it.site } ?: emptyList()
                // For example, current ids a and b against cached ids a give b, which triggers a
                // refresh. When sites is still null, any current id counts as new.
                val hasNewSites = (currentSiteIds subtract cachedSiteIds).isNotEmpty()

                if (expired || !flag || hasNewSites) {
                    scope.launch(block = ColdBootTaskCoroutine(this, null))
                }
            }
        }
    }

}
