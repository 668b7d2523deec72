/*
 * Runs the repository's batch aweme query for the switch name and reports its errors and results
 * through the given result continuation.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList
import kotlinx.coroutines.flow.catch

suspend fun TakoEnhancedVideoDetailFeedListModel.syncQueryAweme(
    switchName: String,
    result: ResultContinuation<BatchDetailList>
) {
    repository.batchAwemeQuery.queryBatchAweme(switchName, 0)
        .catch(EnhancedFeedQueryErrorHandler(result))
        .collect(FlowEmitter(result, 55))
}
