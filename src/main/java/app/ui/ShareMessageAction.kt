/*
 * Runs the share step for a message request as a two-argument suspend lambda that finishes with
 * Unit. invoke passes both arguments to create, which keeps only the request and the continuation,
 * and then runs invokeSuspend on the new instance. The share step yields Unit directly, so the
 * first call returns Unit without suspending.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.handlers.MessageOperatorHandler\$handleShareMessage\$1", f= "MessageOperatorHandler.kt", l= [298], m= "invokeSuspend")
class ShareMessageAction(
    private  val messageRequest: MessageRequest,
    continuation: Continuation<ShareMessageAction>
): SuspendLambda(2, continuation), Function2<Any?, Continuation<Unit>?, Any?> {
    var label: Int = 0
    /**
     * The first argument is accepted to fit Function2 but is not stored; only messageRequest is
     * carried into the new instance.
     */
    override fun create(it: Any? , completion: Continuation<*> ): Continuation<Unit> {
        return ShareMessageAction(messageRequest, completion as Continuation<ShareMessageAction> )
    }
    override fun invoke(it: Any? , continuation: Continuation<Unit>? ): Any? {
        return (create(it, continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleShareMessage\$1")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
            }
            ResultUtils.throwOnFailure(it);
        } else {
            ResultUtils.throwOnFailure(it);
            // The inlined share call completes at once with Unit.
            val unit2 = Unit;
            this.label = 1;
            // Unit is not the suspension marker, so this check falls through and the method ends
            // at the Unit return below.
            if (unit2 == coroutineSuspended) {
                TraceLogger.end("MessageOperatorHandler@3dad.handleShareMessage\$1")
                return coroutineSuspended;
            }
        }
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@3dad.handleShareMessage\$1")
        return unit;
    }

}
