/*
 * Preloads one Spark template for a URL and appends the awaited result to the shared list, all
 * inside a trace section. The URL first gains a spark_perf_biz parameter holding the cache
 * holder's name, unless spark_perf_biz and spark_perf_bid are both non-empty.
 */
package app.ui

import android.net.Uri
import com.bytedance.forest.Forest
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import java.util.concurrent.CopyOnWriteArrayList

internal suspend fun predecodeTemplate(
    url: String,
    bizCache: ViewCacheHolder,
    forest: Forest,
    templates: CopyOnWriteArrayList<TemplateRequest2>
) {
    TraceSection.begin("SparkMultiViewsManager\$Companion@5f4e.predecodeTemplatesIfNeed\$1\$1")

    var augmentedUrl = url
    val parsedUri: Uri = UriUtils4.parse(augmentedUrl)
    val perfBiz = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parsedUri, "spark_perf_biz")
    // spark_perf_bid is read only when spark_perf_biz is non-empty; otherwise it stays null.
    val perfBid = if (perfBiz.isNullOrEmpty()) null else UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parsedUri, "spark_perf_bid")

    // appendQueryParameter adds a value rather than replacing one, so a URL with only
    // spark_perf_biz=x ends up carrying two spark_perf_biz values.
    if (perfBiz.isNullOrEmpty() || perfBid.isNullOrEmpty()) {
        augmentedUrl = parsedUri.buildUpon()
            .appendQueryParameter("spark_perf_biz", bizCache.name)
            .build()
            .toString()
    }

    val ctx = SparkContext().also { it.setUrl(augmentedUrl) }
    templates.add(SparkPreloader.preloadTemplate(ctx, forest, false).await())

    TraceSection.end("SparkMultiViewsManager\$Companion@5f4e.predecodeTemplatesIfNeed\$1\$1")
}
