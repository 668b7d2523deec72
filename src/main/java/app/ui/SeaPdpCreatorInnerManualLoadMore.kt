/*
 * Awaits a load-more on the inner list view model, suspending inside a trace section until
 * config.onLoadMore resumes its continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SeaPdpCreatorInnerListVM.manualListLoadMore(cursor: InnerListCursor? = null) {
    TraceSection.begin("SeaPdpCreatorInnerListVM@3055.manualListLoadMore$1")
    val self = this
    // Without an explicit cursor, one is built from tailIndex.
    suspendCancellableCoroutine<Unit> { cont ->
        self.config.onLoadMore(cont, cursor ?: InnerListCursor(self.tailIndex))
    }
    TraceSection.end("SeaPdpCreatorInnerListVM@3055.manualListLoadMore$1")
}
