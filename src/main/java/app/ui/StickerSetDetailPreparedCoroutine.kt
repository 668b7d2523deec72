/*
 * Collects the added-sticker-sets flow of a StickerSetDetailViewModel's repository into an
 * ActionBarFlowCollector bound to the model, as a suspendable two-argument lambda. The first entry
 * either ends at once with Unit when the repository has no flow, or starts collecting and returns
 * the suspended marker. A resume in state 1 only checks the result, and collection does not end
 * normally.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel

class StickerSetDetailPreparedCoroutine(
    val model: StickerSetDetailViewModel,
    completion: CoroutineContinuation<Any?>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Stays 0 when the flow is absent, because the early return happens before it changes. It
     * becomes 1 once collection starts.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("StickerSetDetailViewModel@6524.onPrepared\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val state = label
        if (state != 0) {
            // Resumed after the collector suspended
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failure delivered on resume, ending the coroutine with that exception.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val addedStickerSetsFlow = model.stickerRepo().addedStickerSetsFlow
            // A null flow means there is nothing to observe. The coroutine then finishes with Unit
            // and closes its trace section without ever suspending.
            if (addedStickerSetsFlow == null) {
                TraceLogger.end("StickerSetDetailViewModel@6524.onPrepared\$1")
                return Unit
            }
            val collector = ActionBarFlowCollector(model, 97)
            // Set before collect so that a resume after suspension enters the state 1 branch
            // rather than collecting again.
            label = 1
            if (addedStickerSetsFlow.collect(collector, this) === suspended) {
                TraceLogger.end("StickerSetDetailViewModel@6524.onPrepared\$1")
                return suspended
            }
        }
        // Collecting this flow never completes normally
        throw NothingValueException()
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Runs a new instance built by create with Unit, so each invocation starts from label 0
        // and rechecks the flow.
        return (create(scope, completion as CoroutineContinuation<*>) as StickerSetDetailPreparedCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return StickerSetDetailPreparedCoroutine(model, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
    }
}
