/*
 * Announces that a subconversation was created by emitting the handler's subConversationConfig
 * into the handler's subConversationFlow. Only the handler reference is captured, so the config is
 * read when invokeSuspend runs, not when the action is built. invoke makes a fresh instance
 * through create and runs it. If emit suspends, the later resume with label 1 just rethrows any
 * failure and returns Unit.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler\$handleSubconversationCreated\$2\$1", f= "MessageOperatorHandler.kt", l= [2209], m= "invokeSuspend")
class SubconversationCreatedAction(
    private  val messageOperatorHandler: MessageOperatorHandler,
    continuation: Continuation<SubconversationCreatedAction>
): SuspendLambda(1, continuation), Function1<Continuation<Unit>?, Any?> {
    var label: Int = 0
    override fun create(completion: Continuation<*> ): Continuation<Unit> {
        return SubconversationCreatedAction(messageOperatorHandler, completion as Continuation<SubconversationCreatedAction> )
    }
    override fun invoke(continuation: Continuation<Unit>?): Any? {
        return (create(continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.handleSubconversationCreated\$2\$1")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
            }
            ResultUtils.throwOnFailure(it);
        } else {
            ResultUtils.throwOnFailure(it);
            // Set before emit so that a resume after suspension lands in the label 1 branch and
            // does not emit again.
            this.label = 1;
            if (messageOperatorHandler.subConversationFlow.emit(messageOperatorHandler.subConversationConfig, this) == coroutineSuspended) {
                TraceLogger.end("MessageOperatorHandler@b589.handleSubconversationCreated\$2\$1")
                return coroutineSuspended;
            }
        }
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@b589.handleSubconversationCreated\$2\$1")
        return unit;
    }

}
