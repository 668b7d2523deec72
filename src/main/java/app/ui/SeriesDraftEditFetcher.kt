package app.ui

import com.ss.android.ugc.aweme.series.creation.activity.SeriesDraftActivity
import com.ss.android.ugc.aweme.series.creation.viewmodel.SeriesDraftViewModel
import com.ss.android.ugc.aweme.service.IPaidContentCreationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Body of the fetch-edit-series coroutine started from SeriesDraftActivity.onCreate.
 */
class SeriesDraftEditFetcher(
    val activity: SeriesDraftActivity,
    val seriesId: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): Any {
        val viewModel: SeriesDraftViewModel = activity.getSeriesDraftViewModel()
        // Loading is set before the request is built, so observers see it before any result
        // arrives.
        viewModel.setStateImmediate { copy(editSeriesResponse = AsyncLoading()) }
        val service: IPaidContentCreationService = viewModel.paidContentService.value
        // The request runs on the io scheduler and is observed on the main thread. The returned
        // response is the coroutine's result.
        return suspendCancellableCoroutine<Any> { cont ->
            val disposable = service.fetchSeriesDetail(seriesId)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe({ cont.resume(it) }, { cont.resumeWithException(it) })
            cont.invokeOnCancellation { disposable.dispose() }
        }
    }
}
