/*
 * A Spark router interceptor that matches schemas or route intent URLs whose spark_preload_compat
 * query parameter is "1". The first time it handles a given context, it registers a
 * TemplateDataBinder callback on that context. The weak map records which contexts have already
 * been handled, so that a second handling of the same context adds no second callback.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.router.RouteIntent
import java.util.WeakHashMap

/** Matches schemas whose `spark_preload_compat` query parameter is "1". */
object SparkPreloadCompatInterceptor : BaseSparkRouterInterceptor() {

    // Contexts already handled; weak keys let finished contexts be collected.
    @JvmField
    val preloadContexts = WeakHashMap<SparkContext?, Any>()

    override fun matchInterceptRules(schema: String?): Boolean {
        if (schema != null) {
            // Only the exact value "1" matches; for example, "true" or "01" do not.
            val value = UriQueryUtils.getQueryParameter(UriParser.parse(schema), "spark_preload_compat")
            if (value != null && value == "1") {
                return true
            }
        }
        return false
    }

    override fun matchInterceptRules(routeIntent: RouteIntent?): Boolean {
        if (routeIntent != null) {
            val url = routeIntent.getUrl()
            if (url != null) {
                // Same check as the schema overload, applied to the intent's URL; a null intent or
                // URL does not match.
                val value = UriQueryUtils.getQueryParameter(UriParser.parse(url), "spark_preload_compat")
                if (value != null && value == "1") {
                    return true
                }
            }
        }
        return false
    }

    override fun handleSparkContext(SparkContext: SparkContext?, originSchema: String?) {
        super.handleSparkContext(SparkContext, originSchema)
        // put returns the previous value, which is non-null once the context was handled, so the
        // callback is registered only once per context while super still runs every time.
        if (preloadContexts.put(SparkContext, Any()) != null) return
        SparkContext!!.registerCallback(TemplateDataBinder(SparkContext, 1))
    }

}
