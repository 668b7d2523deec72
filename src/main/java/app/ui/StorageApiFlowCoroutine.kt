/*
 * Streams the local list page by page into a collector. It checks the params, then queries
 * StorageApiService and emits each response in order, carrying the next page token forward until
 * none remains.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.storage.model.LocalListResponse
import kotlinx.coroutines.flow.FlowCollector

class StorageApiFlowCoroutine(
    val params: PagingParams,
    val pageSize: Int
) {

    suspend fun asFlow(collector: FlowCollector<LocalListResponse>) {
        require(params.listTypes.isNotEmpty()) { "types can not be empty" }
        require(params.count > 0) { "count can not be less than 0" }

        // Pages through the local list until there is no further page token.
        var iterParams: PagingParams? = params
        while (iterParams != null) {
            val r = StorageApiService.queryLocalList(iterParams, pageSize, 0)

            // Paging continues only when hasMore is set and the token is non-empty; hasMore with
            // an empty token ends the loop.
            iterParams = if (r.hasMore && r.nextPageToken.length > 0) {
                PagingParams(
                    iterParams.listTypes,
                    iterParams.count,
                    r.nextPageToken
                )
            } else {
                null
            }

            // The next params are computed before emitting, so the last page is still emitted
            // before the loop exits.
            collector.emit(r)
        }
    }
}
