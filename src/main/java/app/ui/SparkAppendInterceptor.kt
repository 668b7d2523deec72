/*
 * Decides which Spark page URLs get extra parameters and appends those parameters to the page's
 * SparkContext. parseChannelBundle pulls a channel and bundle from the URL, falling back to feeds
 * resolved through ecom prefixes. matchInterceptRules checks that pair against allowlist settings.
 * handleSparkContext merges default params, presets and ab keys from settings into context calls
 * and then logs the result. allowedChannels, bundleAllowlist and ecomPrefixes are instance state,
 * filled on first match or first computation and never cleared. parseChannelBundle,
 * matchInterceptRules and handleSparkContext catch exceptions, report them and return null, false
 * or nothing.
 */
package app.ui

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.poi.hybrid.interceptor.settings.TtlsSparkAppendAllowlistPagesSettings
import com.ss.android.ugc.aweme.poi.hybrid.interceptor.settings.TtlsSparkAppendDefaultParamsSettings
import com.ss.android.ugc.aweme.poi.hybrid.interceptor.settings.TtlsSparkAppendSpecifiedParamsSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SparkAppendInterceptor : LocalServiceHandler {
    
    /**
     * Channels already found in the channel-only allowlist. A hit here skips the settings lookup.
     */
    private val allowedChannels = mutableListOf<String>()
    /**
     * Per-channel bundles already found in the channel-with-bundle allowlist. Entries are only
     * ever added, so a page that later leaves the settings allowlist still matches on this
     * instance.
     */
    private val bundleAllowlist = mutableMapOf<String, MutableList<String>>()
    
    /**
     * Computed on the first parse that needs it and then reused, so later changes in getEcomPrefix
     * results are not picked up.
     */
    private var ecomPrefixes: List<String>? = null
    
    fun parseChannelBundle(url: String): Pair<String?, String?>? {
        return try {
            val uri = url.url2UriOrNull()
            if (uri == Uri.EMPTY) return null
            val channel = uri.getQueryParameterSafely("channel")
            val bundle = uri.getQueryParameterSafely("bundle")
            
            // When both query params are present, no feed lookup is needed.
            if (channel != null && bundle != null) {
                return Pair(channel, bundle)
            }
            
            // Try to extract from URL/SURL
            val urlParam = uri.getQueryParameterSafely("url") ?: uri.getQueryParameterSafely("surl") ?: return null
            // The literal "ecom_prefix" is always tried first, then every prefix from
            // getEcomPrefix whose string form is non-empty.
            val prefixes = ecomPrefixes ?: buildList {
                add("ecom_prefix")
                getEcomPrefix().forEach { prefix ->
                    if (prefix.toString().isNotEmpty()) {
                        add(prefix.toString())
                    }
                }
            }.also { ecomPrefixes = it }
            
            // The first prefix whose feed resolves wins, and it only fills whichever of channel or
            // bundle is missing. With no match, the partial pair is returned, possibly holding
            // nulls.
            for (prefix in prefixes) {
                val feed = GeckoResourceResolver.fechFeed(urlParam, prefix)
                if (feed != null) {
                    return Pair(channel ?: feed.channel, bundle ?: feed.bundle)
                }
            }
            
            Pair(channel, bundle)
        } catch (e: Exception) {
            ErrorReporter.reportError(
                PoiErrorCode.SPARK_INTERCEPTOR_ERR,
                e
            )
            null
        }
    }
    
    /**
     * Checks run in order: cached channel, channel-only settings, cached bundle, then
     * channel-with-bundle settings. A channel is always required, and a bundle only for the last
     * two steps. For example, channel "c" without a bundle passes only if "c" is channel-only;
     * with bundle "b" it also passes if the settings list "b" under "c".
     */
    override fun matchInterceptRules(originUrl: String?): Boolean {
        if (originUrl == null) return false
        
        try {
            val (channel, bundle) = parseChannelBundle(originUrl) ?: return false
            if (channel == null) return false
            
            // Check cached allowlist
            if (channel in allowedChannels) {
                return true
            }
            
            // Check channel-only pages
            val channelOnlyPages = TtlsSparkAppendAllowlistPagesSettings.allowlist.channelsWithoutBundles ?: emptyList()
            if (channel in channelOnlyPages) {
                allowedChannels.add(channel)
                return true
            }
            
            // Check channel-bundle pages
            if (bundle == null) return false
            val matchedBundles = bundleAllowlist[channel]
            if (matchedBundles != null && bundle in matchedBundles) {
                return true
            }
            
            val channelBundlePages = TtlsSparkAppendAllowlistPagesSettings.allowlist.channelsWithBundles?.get(channel)
            if (channelBundlePages != null && bundle in channelBundlePages) {
                val list = bundleAllowlist[channel]
                if (list == null) {
                    bundleAllowlist[channel] = mutableListOf(bundle)
                } else {
                    list.add(bundle)
                }
                return true
            }
            
            return false
        } catch (e: Exception) {
            ErrorReporter.reportError(
                PoiErrorCode.SPARK_INTERCEPTOR_ERR,
                e
            )
            return false
        }
    }
    
    override fun handleSparkContext(sparkContext: SparkContext, originUrl: String) {
        try {
            val startTime = System.currentTimeMillis()
            
            val (channel, bundle) = parseChannelBundle(originUrl) ?: return
            if (channel == null) return
            
            // Collect params to append
            val paramsToAppend = mutableMapOf<String, Any>()
            val abParams = mutableSetOf<String>()
            
            // Default params
            val defaultParamsSettings = TtlsSparkAppendDefaultParamsSettings
            // Channel-level defaults go in first, so a bundle-level default with the same key
            // overwrites them.
            defaultParamsSettings.defaultParams.channelsWithoutBundles?.get(channel)?.let {
                paramsToAppend.putAll(it)
            }
            if (bundle != null) {
                defaultParamsSettings.defaultParams.channelsWithBundles?.get(channel)?.get(bundle)?.let {
                    paramsToAppend.putAll(it)
                }
            }
            
            // Specified params
            val specifiedParamsSettings = TtlsSparkAppendSpecifiedParamsSettings
            // Keys are collected as a set, so a key listed at both channel and bundle level is
            // handled once.
            specifiedParamsSettings.keys.channelsWithoutBundles?.get(channel)?.forEach {
                abParams.add(it)
            }
            if (bundle != null) {
                specifiedParamsSettings.keys.channelsWithBundles?.get(channel)?.get(bundle)?.forEach {
                    abParams.add(it)
                }
            }
            
            // Process ab params - handle precise presets
            val finalParamsToAppend = mutableMapOf<String, Any>()
            finalParamsToAppend.putAll(paramsToAppend)
            val finalAbParams = mutableSetOf<String>()
            
            // A key with a preset expands into its map entries, which overwrite any default param
            // with the same key. Only keys without a preset are sent as ab_params.
            abParams.forEach { key ->
                precisePresetsFor(key)?.let { presets ->
                    // Expand precise presets
                    finalParamsToAppend.putAll(presets)
                } ?: run {
                    finalAbParams.add(key)
                }
            }
            
            // Append params to SPARK context; numbers other than Double are skipped
            finalParamsToAppend.forEach { (key, value) ->
                when (value) {
                    is Double -> {
                        // Whole values go as Int, so 3.0 is sent as 3 while 2.5 stays a Double.
                        // Values beyond Int range, such as 3.0e9, fail this test because toInt
                        // saturates, so they are sent as Double.
                        if (value.compareTo(value.toInt().toDouble()) == 0) {
                            sparkContext.LJJJLIIL(value.toInt(), key)
                        } else {
                            sparkContext.LJJJJZI(value, key)
                        }
                    }
                    is Boolean -> sparkContext.LJJJLZIJ(key, value)
                    is String -> sparkContext.LJJJLL(key, value)
                }
            }
            
            // Append ab_params
            if (finalAbParams.isNotEmpty()) {
                // Keys are comma-joined in set iteration order, for example "k1,k2".
                sparkContext.LJJJLL("ab_params", finalAbParams.joinToString(","))
            }
            
            val bundleName = bundle ?: ""
            // The duration covers parsing, settings lookups and the context calls, but not the
            // logging.
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime
            val extra = mapOf(
                "append_params" to finalParamsToAppend.toString(),
                "ab_params" to finalAbParams.joinToString(",")
            )
            
            // Log event
            CoroutineScope(Dispatchers.IO).launch {
                // Runs on a fresh IO scope that nothing holds, so handleSparkContext returns
                // without waiting, and failures here do not reach the catch below.
                UserTrackAgent.onAppLog(
                    "spark_append_params",
                    channel,
                    bundleName,
                    originUrl,
                    duration,
                    extra
                )
            }
        } catch (e: Exception) {
            ErrorReporter.reportError(
                PoiErrorCode.SPARK_INTERCEPTOR_ERR,
                e
            )
        }
    }
    
    companion object {
        /**
         * Maps exactly ten experiment names to their preset maps. Any other name returns null, and
         * the caller treats it as a plain ab key.
         */
        @JvmStatic
        fun precisePresetsFor(name: String): Map<String, Any>? {
            return when (name) {
                "ttls_spark_append_precise_exp1" -> precisePresets1
                "ttls_spark_append_precise_exp2" -> precisePresets2
                "ttls_spark_append_precise_exp3" -> precisePresets3
                "ttls_spark_append_precise_exp4" -> precisePresets4
                "ttls_spark_append_precise_exp5" -> precisePresets5
                "ttls_spark_append_precise_exp6" -> precisePresets6
                "ttls_spark_append_precise_exp7" -> precisePresets7
                "ttls_spark_append_precise_exp8" -> precisePresets8
                "ttls_spark_append_precise_exp9" -> precisePresets9
                "ttls_spark_append_precise_exp10" -> precisePresets10
                else -> null
            }
        }
    }
}
