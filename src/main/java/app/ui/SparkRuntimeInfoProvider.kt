/*
 * Reads Spark hybrid state from a WebView through the chain WebKitView, SparkContext,
 * PageOptionsKey service. It reports whether navigation uses a named service class and returns the
 * runtime and UI type names.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView

class SparkRuntimeInfoProvider : SparkRuntimeProvider {

    override fun isSparkNavigation(view: WebView): Boolean {
        val webKitView = view as? WebKitView ?: return false
        val context = webKitView.hybridContext as? SparkContext ?: return false
        val pageOptions = context.getService(PageOptionsKey::class.java) ?: return false
        // The comparison is on the simple class name, so a null service or any differently named
        // class gives false.
        return pageOptions.navigationService?.javaClass?.simpleName == "TikTokHybridNavigationServiceProtocol"
    }

    override fun getRuntimeInfo(view: WebView): Map<String, Any> {
        val webKitView = view as? WebKitView ?: return emptyMap()
        val context = webKitView.hybridContext as? SparkContext ?: return emptyMap()
        // Only the view and context casts can end early. A null page option or UI type turns into
        // "unknown" instead.
        val pageOptions = context.getService(PageOptionsKey::class.java)
        val runtime = pageOptions?.name() ?: "unknown"
        val uiType = context.uiType?.name() ?: "unknown"
        return mapOf(
            "spark_runtime" to runtime,
            "spark_uitype" to uiType
        )
    }
}
