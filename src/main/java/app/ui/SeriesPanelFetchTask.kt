/*
 * Requests the paid collection panel for the model's series id through the located API service and
 * returns null instead of propagating a failure.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel
import com.ss.android.ugc.aweme.model.PaidCollectionPanelResponse
import com.ss.android.ugc.aweme.service.MiniDramaNetworkApiService

suspend fun SeriesPanelFetchTask(model: SeriesPanelSquareViewModel): PaidCollectionPanelResponse? {
    TraceLogger.begin("SeriesPanelSquareViewModel@be88.fetchBothData\$2\$panelResponse\$1")
    val result = try {
        // Naming the object on its own forces its initialization before the locator is asked for
        // the service.
        MiniDramaNetworkApiService
        val api = MiniDramaServiceLocator.getApiService()
        if (api != null) {
            // The as? cast turns a response of any other type into null.
            api.fetchPanel(model.seriesId()) as? PaidCollectionPanelResponse
        } else {
            null
        }
    } catch (e: Exception) {
        // A thrown exception still reaches the trace end below.
        null
    }
    TraceLogger.end("SeriesPanelSquareViewModel@be88.fetchBothData\$2\$panelResponse\$1")
    return result
}
