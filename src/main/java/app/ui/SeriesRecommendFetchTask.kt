/*
 * Requests the recommendation data for the model's series id and falls back to null when no
 * service is found, the call throws or the result has the wrong type.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel
import com.ss.android.ugc.aweme.model.PaidCollectionRecommendResponse
import com.ss.android.ugc.aweme.service.MiniDramaNetworkApiService

suspend fun SeriesRecommendFetchTask(model: SeriesPanelSquareViewModel): PaidCollectionRecommendResponse? {
    TraceLogger.begin("SeriesPanelSquareViewModel@be88.fetchBothData\$2\$recommendResponse\$1")
    val result = try {
        // Evaluating the object here only initializes it, because the value is discarded.
        MiniDramaNetworkApiService
        val api = MiniDramaServiceLocator.getApiService()
        if (api != null) {
            // The safe cast yields null rather than throwing on an unexpected response type.
            api.fetchRecommend(model.seriesId()) as? PaidCollectionRecommendResponse
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
    TraceLogger.end("SeriesPanelSquareViewModel@be88.fetchBothData\$2\$recommendResponse\$1")
    return result
}
