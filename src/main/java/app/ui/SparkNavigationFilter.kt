/*
 * Inspects a WebView hosted in a Spark hybrid context. Both methods walk WebKitView, then
 * SparkContext, then the PageOptionsKey service, and stop early with false or an empty map when a
 * step is missing.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView

class SparkNavigationFilter : SparkRuntimeProvider {

    override fun isSparkNavigation(view: WebView): Boolean {
        val webKitView = view as? WebKitView ?: return false
        val sparkContext = webKitView.hybridContext as? SparkContext ?: return false
        val options = sparkContext.getService(PageOptionsKey::class.java) ?: return false
        // Matches by simple class name only, so any class with that name passes. A null navigation
        // service gives false.
        return options.navigationService?.javaClass?.simpleName == "TikTokHybridNavigationServiceProtocol"
    }

    override fun getRuntimeInfo(view: WebView): Map<String, Any> {
        val webKitView = view as? WebKitView ?: return emptyMap()
        val sparkContext = webKitView.hybridContext as? SparkContext ?: return emptyMap()
        // Here missing page options do not end the call; each absent name becomes "unknown".
        val options = sparkContext.getService(PageOptionsKey::class.java)
        val runtime = options?.name() ?: "unknown"
        val uiType = sparkContext.uiType?.name() ?: "unknown"
        return mapOf(
            "spark_runtime" to runtime,
            "spark_uitype" to uiType
        )
    }
}
