/*
 * Builds the final URL for a Spark page and launches it. For the four webcast hosts, the URL is
 * first resolved through the host API. Forest flags are then added from pattern lists, and
 * target_handler is merged into the query. Options, the post URL config and bizCert go on the
 * SparkContext before SparkLauncher opens it.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import java.net.URLEncoder

object SparkOpener2 {

    @JvmStatic
    fun open(
        context: Context,
        url: String,
        targetHandler: String?,
        options: Bundle?,
        bizCert: ThirdPartyBizCert?
    ) {
        // An unparsable URL leaves uri null. That skips host resolution but none of the later
        // steps.
        val uri = try {
            UriProtector.parse(url)
        } catch (e: Exception) {
            null
        }
        var finalUrl = url
        if (uri != null && (TextUtils.equals(uri.host, "webcast_lynxview") || TextUtils.equals(uri.host, "webcast_webview") || TextUtils.equals(uri.host, "webcast_lynxview_popup") || TextUtils.equals(uri.host, "webcast_webview_popup"))
        ) {
            val hostApi = pluggableSpi(ISparkHostApi::class.java)
            if (hostApi != null) {
                hostApi.prepareSpark()
                // A null from resolveUrl keeps the original url.
                finalUrl = hostApi.resolveUrl(context, uri) ?: url
            }
        }

        // (useForest, useMemoryCache, parallelFetchResource)
        val result: SparkTriple<Boolean, Boolean, Boolean> = run {
            // The plain forest list is checked first, by case-sensitive substring match. A hit
            // enables forest only, with memory cache and parallel fetch off.
            if (SparkPatternList.forest_pattern_list.firstOrNull { finalUrl.contains(it, false) } != null) {
                return@run SparkTriple(true, false, false)
            }
            // Otherwise the first config with a matching pattern decides. Configs with null
            // settings are skipped, and each flag is on only when its setting equals 1.
            for (config in SparkPatternList.forest_config_list) {
                val settings = config.getSettings() ?: continue
                val pattern = settings.patternList?.firstOrNull { finalUrl.contains(it, false) }
                if (pattern != null) {
                    return@run SparkTriple(
                        true,
                        settings.useMemoryCache == 1,
                        settings.parallelFetchResource == 1
                    )
                }
            }
            // With no match in either list, all flags stay false and the URL is left unchanged.
            SparkTriple(false, false, false)
        }
        val useForest = result.first
        val useMemoryCache = result.second
        val parallelFetchResource = result.third
        if (useForest) {
            val builder = UrlBuilder(finalUrl)
            builder.addParam(1, "use_forest")
            if (useMemoryCache) {
                builder.addParam(1, "enable_memory_cache")
            }
            if (parallelFetchResource) {
                builder.addParam(1, "parallel_fetch_resource")
            }
            finalUrl = builder.build()
        }

        if (targetHandler != null) {
            val existing = UriProtector.parse(finalUrl).getQueryParameter("target_handler")
            // With no existing handler, the parameter goes before any fragment. For example,
            // "a?x=1#f" with handler "h" becomes "a?x=1&target_handler=h#f".
            if (existing.isNullOrEmpty()) {
                finalUrl = if (finalUrl.contains('?')) {
                    val index = finalUrl.indexOf("#")
                    if (index != -1) {
                        "${finalUrl.substring(0, index)}&target_handler=$targetHandler${finalUrl.substring(index)}"
                    } else {
                        "$finalUrl&target_handler=$targetHandler"
                    }
                } else {
                    "$finalUrl?target_handler=$targetHandler"
                }
            } else {
                // New handlers come first, then existing ones, with duplicates dropped. For
                // example, existing "b,c" with target "a,b" gives "a,b,c", which replaces the
                // encoded old value.
                val existingHandlers = existing.split(",")
                val merged = (targetHandler.split(",") + existingHandlers).distinct().joinToString(",")
                finalUrl = finalUrl.replace(
                    "target_handler=" + URLEncoder.encode(existing, "utf-8"),
                    "target_handler=" + URLEncoder.encode(merged, "utf-8"),
                    false
                )
            }
        }

        val sparkContext = SparkContext()
        sparkContext.setUrl(finalUrl)
        if (options != null) {
            sparkContext.putExtras(options)
            var postUrlConfig: Bundle? = null
            // If reading the nested bundle fails, postUrlConfig stays null and no provider is
            // registered.
            runCatching {
                postUrlConfig = options.getBundle("__post_url_config")
            }
            val config = postUrlConfig
            if (config != null) {
                sparkContext.registerService(PostUrlConfigProvider::class.java, BundlePostUrlConfigProvider(config))
            }
        }
        if (bizCert != null) {
            sparkContext.bizCert = bizCert
        }
        val hostApi = pluggableSpi(ISparkHostApi::class.java)
        // These options apply only when the host API exists and accepts the final URL. opt_title
        // goes onto the context, not onto finalUrl.
        if (hostApi != null && hostApi.shouldOptimize(finalUrl)) {
            if (hostApi.isJsbOptimizeV2Enabled()) {
                sparkContext.jsbOptimizeV2 = true
            }
            if (hostApi.isOptTitleEnabled()) {
                sparkContext.appendQueryParam("opt_title", "1")
            }
        }
        SparkLauncher(context, sparkContext).open()
    }
}
