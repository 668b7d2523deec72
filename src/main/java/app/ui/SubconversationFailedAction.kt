/*
 * Reports a failed subconversation by emitting a given SubConversationConfig into the handler's
 * subConversationFlow. Unlike the created and creating actions, this one captures the config at
 * construction, and create passes it on. The emitted value is therefore the one supplied then,
 * whatever the handler's own subConversationConfig holds later. invoke runs invokeSuspend on a
 * fresh copy, and label 1 marks the resume after a suspended emit.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig
import kotlin.Unit
import kotlin.jvm.functions.Function1
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler\$handleSubconversationFailed\$2\$2\$1", f= "MessageOperatorHandler.kt", l= [2227], m= "invokeSuspend")
class SubconversationFailedAction(
    private  val messageOperatorHandler: MessageOperatorHandler,
    private  val subConversationConfig: SubConversationConfig,
    continuation: Continuation<SubconversationFailedAction>
): SuspendLambda(1, continuation), Function1<Continuation<Unit>?, Any?> {
    var label: Int = 0
    override fun create(completion: Continuation<*> ): Continuation<Unit> {
        // Both the handler and the captured config carry over, so copies emit the same config
        // object.
        return SubconversationFailedAction(messageOperatorHandler, subConversationConfig, completion as Continuation<SubconversationFailedAction> )
    }
    override fun invoke(continuation: Continuation<Unit>?): Any? {
        return (create(continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.handleSubconversationFailed\$2\$2\$1")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
            }
            // A failure from the resumed emit is rethrown; on success the action ends with Unit.
            ResultUtils.throwOnFailure(it);
        } else {
            ResultUtils.throwOnFailure(it);
            this.label = 1;
            if (messageOperatorHandler.subConversationFlow.emit(subConversationConfig, this) == coroutineSuspended) {
                TraceLogger.end("MessageOperatorHandler@b589.handleSubconversationFailed\$2\$2\$1")
                return coroutineSuspended;
            }
        }
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@b589.handleSubconversationFailed\$2\$2\$1")
        return unit;
    }

}
