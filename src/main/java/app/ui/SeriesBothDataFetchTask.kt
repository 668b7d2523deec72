/*
 * Fetches the series panel and the recommendation data at the same time in the caller's scope and
 * returns them as a pair.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel
import com.ss.android.ugc.aweme.model.PaidCollectionPanelResponse
import com.ss.android.ugc.aweme.model.PaidCollectionRecommendResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun SeriesBothDataFetchTask(
    scope: CoroutineScope,
    model: SeriesPanelSquareViewModel,
): Pair<PaidCollectionPanelResponse?, PaidCollectionRecommendResponse?> {
    TraceLogger.begin("SeriesPanelSquareViewModel@be88.fetchBothData\$2")
    val d1 = scope.async { SeriesPanelFetchTask(model) }
    val d2 = scope.async { SeriesRecommendFetchTask(model) }
    // Both requests are started before either is awaited, so the wait lasts about as long as the
    // slower fetch; either side may be null.
    val r1 = d1.await()
    val r2 = d2.await()
    TraceLogger.end("SeriesPanelSquareViewModel@be88.fetchBothData\$2")
    return Pair(r1, r2)
}
