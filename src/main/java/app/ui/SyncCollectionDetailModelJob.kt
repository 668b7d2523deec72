/*
 * Links the view model to collection live data for its creator uid: when an operator and that data
 * both exist it collects into a SwitchingCollector2 bound to the view model, otherwise nothing
 * happens.
 */
package app.ui

import Y.SwitchingCollector2
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel

suspend fun syncCollectionDetailModel(viewModel: SeriesDetailVideoListViewModel) {
    TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.syncCollectionDetailModel\$1")
    val operator = MiniDramaDetailOperatorLoader.loadOperator()
    operator?.let { miniDramaDetailOperator ->
        val collectionLiveData = miniDramaDetailOperator.getCollectionLiveData(viewModel.hierarchyData().creatorUid)
        collectionLiveData?.let {
            val collector = SwitchingCollector2(viewModel, 12)
            it.collect(collector)
        }
    }
    // Runs only after collect returns, so the trace span covers the whole collection.
    TraceLogger.end("SeriesDetailVideoListViewModel@30b7.syncCollectionDetailModel\$1")
}
