/*
 * Announces that a subconversation is being created by emitting the handler's current
 * subConversationConfig into its subConversationFlow, the same handler field the created and
 * failed actions emit into. Because only the handler is captured, any change to its config before
 * invokeSuspend runs is what gets emitted. invoke copies the handler into a new instance via
 * create, so each invocation has its own label.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler\$handleSubconversationCreating\$2\$1", f= "MessageOperatorHandler.kt", l= [2189], m= "invokeSuspend")
class SubconversationCreatingAction(
    private  val messageOperatorHandler: MessageOperatorHandler,
    continuation: Continuation<SubconversationCreatingAction>
): SuspendLambda(1, continuation), Function1<Continuation<Unit>?, Any?> {
    /**
     * Starts at 0 for the first call and is set to 1 just before emit, so a resume skips to the
     * end; any other value throws.
     */
    var label: Int = 0
    override fun create(completion: Continuation<*> ): Continuation<Unit> {
        return SubconversationCreatingAction(messageOperatorHandler, completion as Continuation<SubconversationCreatingAction> )
    }
    override fun invoke(continuation: Continuation<Unit>?): Any? {
        return (create(continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.handleSubconversationCreating\$2\$1")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
            }
            ResultUtils.throwOnFailure(it);
        } else {
            ResultUtils.throwOnFailure(it);
            this.label = 1;
            if (messageOperatorHandler.subConversationFlow.emit(messageOperatorHandler.subConversationConfig, this) == coroutineSuspended) {
                TraceLogger.end("MessageOperatorHandler@b589.handleSubconversationCreating\$2\$1")
                return coroutineSuspended;
            }
        }
        // Also reached directly when emit returns without suspending.
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@b589.handleSubconversationCreating\$2\$1")
        return unit;
    }

}
