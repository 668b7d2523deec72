/*
 * Turns config.onRefresh into an awaitable refresh; the caller stays suspended, inside the trace
 * section, until the continuation it receives is resumed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SeaPdpCreatorInnerListVM.manualListRefresh() {
    TraceSection.begin("SeaPdpCreatorInnerListVM@3055.manualListRefresh$1")
    val self = this
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onRefresh(cont)
    }
    TraceSection.end("SeaPdpCreatorInnerListVM@3055.manualListRefresh$1")
}
