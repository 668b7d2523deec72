/*
 * Chooses between two stick-point paths, based on whether the presenter has an edit model and
 * PublishEditHelper2.isStickPointAlgEnabled accepts it. The enabled path runs
 * AudioDriveResultLambda and passes its result to StickPointVideoResultReporter. Otherwise
 * StartDefaultStickPointLambda yields an index and stick-point pair for
 * StickPointVideoTrackApplier. In both paths the computation runs on the default dispatcher and
 * the follow-up on the IO dispatcher.
 */
package app.ui

import kotlinx.coroutines.withContext

class StickPointVideoStartRunner(
    private val presenter: StickPointVideoPresenter,
    private val callback: StickPointCallback?,
    private val index: Int,
    private val enabled: Boolean,
) {
    suspend fun run() {
        TraceLogger.begin("StickPointVideoPresenter@671e.startDefaultStickPointNew\$1")
        try {
            // Reading the model once into a local lets the null check and the enabled check below
            // test the same object.
            val editModel = presenter.editModel
            // A null edit model falls through to the else branch without calling the enabled
            // check.
            if (editModel != null && PublishEditHelper2.isStickPointAlgEnabled(editModel)) {
                // This branch sets the strategy flag to true and the else branch sets it to false,
                // so the flag records which path ran.
                presenter.editModel?.creativeModel?.musicBuzModel?.stickPointStrategy = true
                // The result is handed on as returned, with no cast.
                val result = withContext(
                    CoroutineDispatchers.defaultDispatcher,
                    AudioDriveResultLambda(presenter = presenter)
                )
                withContext(
                    IoDispatcher.ioDispatcher,
                    StickPointVideoResultReporter(
                        presenter = presenter,
                        callback = callback,
                        index = index,
                        enabled = enabled,
                        result = result
                    )
                )
            } else {
                presenter.editModel?.creativeModel?.musicBuzModel?.stickPointStrategy = false
                // The cast checks only the Pair type at runtime; result.first becomes resultIndex
                // and result.second becomes stickPoints.
                val result = withContext(
                    CoroutineDispatchers.defaultDispatcher,
                    StartDefaultStickPointLambda(presenter = presenter)
                ) as Pair<Int, List<Long>>
                withContext(
                    IoDispatcher.ioDispatcher,
                    StickPointVideoTrackApplier(
                        resultIndex = result.first,
                        callback = callback,
                        presenter = presenter,
                        index = index,
                        enabled = enabled,
                        stickPoints = result.second
                    )
                )
            }
        } catch (e: Exception) {
            // Any Exception from either branch, including the casts, ends here.
            callback?.onFailed()
        }
        // Runs after either branch or after a caught failure.
        TraceLogger.end("StickPointVideoPresenter@671e.startDefaultStickPointNew\$1")

    }

}
