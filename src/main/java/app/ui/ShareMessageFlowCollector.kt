/*
 * Bridges a share-request flow to a continuation by collecting the flow built from the request's
 * share id and content and resuming the continuation with each emitted result.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.catch

class ShareMessageFlowCollector(
        private val vm: TakoShareVM,
        private val request: ShareRequest,
        private val continuation: Continuation<ApiResult<ShareRequest>>,
    ) {
        suspend operator fun invoke() {
            vm.shareApi.operator.createRequest(request.shareId, request.content).catch {
                // On an upstream error the VM records the failure first, then the waiting caller
                // is resumed with a failure result so it does not stay suspended.
                vm.setState { copy(loadShareMessage = Fail(it)) }
                continuation.resume(ApiResult.failure())
            }.collect {
                continuation.resume(it)
            }
        }
    }
