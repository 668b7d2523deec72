/*
 * Registers lifecycle and popup dispatchers on a Spark page when its enable_screen_shot_event flag
 * is on.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

class ScreenShotEventPlugin : SparkContextPlugin() {

    override fun onCreate(context: SparkContext) {
        // The first non-null string wins, checked in order: URL query, then params, then bundle
        // string.
        val paramValue = UriUtils4.getQueryParameter(
            SparkUrlUtils.parseUrl(context.getUrl()),
            "enable_screen_shot_event"
        )
            ?: context.getParams()["enable_screen_shot_event"]
            ?: context.bundle?.getString("enable_screen_shot_event")

        val enabled = when {
            // An empty winner, such as enable_screen_shot_event= in the URL, defers to the bundle
            // boolean, and a null bundle ends onCreate.
            StringParser.isNotEmpty(paramValue) -> paramValue == "1"
            else -> context.bundle?.getBoolean("enable_screen_shot_event") ?: return
        }

        if (enabled) {
            context.registerLifecycleDispatcher(SparkLifecycleDispatcher(5))
            context.registerPopupDispatcher(SparkPopupDispatcher(1))
        }
    }
}
