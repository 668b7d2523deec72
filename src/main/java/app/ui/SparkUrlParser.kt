/*
 * Turns a Spark URL into a PassThroughPageInfo using the same channel and bundle lookup as
 * SparkAppendInterceptor.parseChannelBundle, except that the ecom prefix list is rebuilt on every
 * call. When neither value can be found, it also reads the page path and query pairs from the
 * nested url or surl parameter. Errors are reported and give null.
 */
package app.ui

import android.net.Uri

object SparkUrlParser {
    @JvmStatic
    fun parseSparkUrl(url: String): PassThroughPageInfo? {
        return try {
            val uri = url.url2UriOrNull()
            if (uri == Uri.EMPTY) return null
            
            // Extract channel and bundle from query params
            var channel = uri.getQueryParameterSafely("channel")
            var bundle = uri.getQueryParameterSafely("bundle")
            
            if (channel != null && bundle != null) {
                return PassThroughPageInfo(channel, bundle)
            }
            
            // Try to extract from URL/SURL
            val urlParam = uri.getQueryParameterSafely("url") ?: uri.getQueryParameterSafely("surl") ?: return null
            
            // Check against ecom prefixes
            val prefixes = buildList {
                add("ecom_prefix")
                getEcomPrefix().forEach { prefix ->
                    if (prefix.toString().isNotEmpty()) {
                        add(prefix.toString())
                    }
                }
            }
            
            for (prefix in prefixes) {
                val feed = GeckoResourceResolver.fechFeed(urlParam, prefix)
                if (feed != null) {
                    // Only the missing side is taken from the first matching feed, and the result
                    // then skips page parsing.
                    channel = channel ?: feed.channel
                    bundle = bundle ?: feed.bundle
                    return PassThroughPageInfo(channel, bundle)
                }
            }
            
            // Parse page info from SPARK url
            var pageName: String? = null
            var extraValues: Map<String, String>? = null
            
            // Page info is parsed only when neither channel nor bundle was found. If just one
            // exists, pageName and extraValues stay null.
            if (channel == null && bundle == null) {
                val page = urlParam.url2UriOrNull()
                pageName = page.path
                val queryString = page.query
                extraValues = if (queryString != null) {
                    // Pairs are split on "&" and then "=". A key without "=" maps to "", a
                    // repeated key keeps its last value, and text after a second "=" is dropped,
                    // so "a=1&b&a=2=x" gives {a=2, b=""}.
                    queryString.split("&").associate { param ->
                        val parts = param.split("=")
                        parts[0] to (parts.getOrNull(1) ?: "")
                    }
                } else {
                    emptyMap()
                }
            }
            
            PassThroughPageInfo(channel, bundle, pageName, extraValues)
        } catch (e: Exception) {
            ErrorReporter.reportError(
                PoiErrorCode.SPARK_INTERCEPTOR_ERR,
                e
            )
            null
        }
    }
}
