/*
 * Derives page-ID strings from a SparkContext or a URL, and holds the dispatchers that
 * SparkFragmentSetPageIdCoroutine sets lazily.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.ss.android.ugc.aweme.utils.dispatchers.TTDispatchers

object SparkUrlResolver {

	val span = TracingSpan()

	@Volatile
	var dispatchers: TTDispatchers? = null

	fun resolvePageId(context: SparkContext): String {
		val iSparkHostApi = pluggableSpi(ISparkHostApi::class.java)
		if (iSparkHostApi == null) {
			return ""
		}
		val config = iSparkHostApi.getHybridConfig()
		// Returns empty when the host API or its config is missing, or when enablePageId is off.
		return if (config != null && config.enablePageId) context.LJIJ() else ""
	}

	fun extractPageIdFromUrl(url: String?): String? {
		if (url == null || url.isEmpty()) {
			return null
		}
		if (url.startsWith("http")) {
			return url
		}
		val parse = SparkUrlUtils.parseUri(url)
		if (!parse.isHierarchical) {
			return null
		}
		var queryParam = UriQueryUtils.getQueryParameter(parse, "url")
		if (queryParam == null) {
			queryParam = UriQueryUtils.getQueryParameter(parse, "surl")
			if (queryParam == null) {
				queryParam = StringBuilderUtils.release(
					StringBuilderUtils.newBuilder()
						.append(UriQueryUtils.getQueryParameter(parse, "channel"))
						.append('/')
						.append(UriQueryUtils.getQueryParameter(parse, "bundle"))
				)
			}
		}
		return queryParam
	}
}
