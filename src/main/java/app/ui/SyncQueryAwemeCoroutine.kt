/*
 * Runs the batch aweme query from the view model's operator holder and reports errors and results
 * through the given result continuation.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoShareVM
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList
import kotlinx.coroutines.flow.catch

// ========= extension ========= //
suspend fun TakoDoubleColumnVideoShareVM.syncQueryAweme(
    switchName: String,
    result: ResultContinuation<BatchDetailList>
) {
    // The cast throws if the held operator is not a BatchAwemeQuery.
    val queryBatch = operatorHolder.getOperator() as BatchAwemeQuery
    queryBatch.queryBatchAweme(switchName, 0)
        .catch(DoubleColumnQueryErrorHandler(result))
        .collect(FlowEmitter(result, 54))
}
