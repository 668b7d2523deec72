/*
 * Asks config to load the latest items before the current head, suspending until config resumes
 * the continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SeaPdpCreatorInnerListVM.manualListLoadLatest(cursor: InnerListCursor?) {
    MethodTrace.beginSection("SeaPdpCreatorInnerListVM@3055.manualListLoadLatest$1")
    // A null cursor is replaced by a fresh InnerListCursor built from the view model's current
    // headIndex, so loading starts at the head position.
    suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        config.onLoadLatest(
            cont,
            cursor ?: InnerListCursor(headIndex)
        )
    }
    MethodTrace.endSection("SeaPdpCreatorInnerListVM@3055.manualListLoadLatest$1")
}
