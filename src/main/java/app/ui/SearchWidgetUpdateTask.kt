/*
 * Fetches widget data on the IO dispatcher and then asks the search widget manager to refresh the
 * widgets, ending the trace section on both the normal and the exception path.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.withContext

class SearchWidgetUpdateTask(private val context: Context) {
    suspend fun run() {
        TraceLogger.begin("SearchWidgetManager@9dee.updateSearchWidgets\$1")
        try {
            val manager = SearchWidgetManager
            withContext(CoroutineDispatchers.ioDispatcher) {
                WidgetDataFetchTask().run()
            }
            try {
                val manager = SearchWidgetManager
                // Runs only after the fetch has completed.
                manager.updateWidgets(context)
            } catch (e: Exception) {
                // A failed refresh is ignored.
            }
        } catch (e: Exception) {
            // A fetch failure skips the refresh entirely.
            TraceLogger.end("SearchWidgetManager@9dee.updateSearchWidgets\$1")
            return
        }
        TraceLogger.end("SearchWidgetManager@9dee.updateSearchWidgets\$1")
    }
}
