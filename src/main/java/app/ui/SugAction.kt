/*
 * Checks whether a suggestion is within the limit, writes that result into a copy of the
 * suggestion together with commonInfo and statusCode, and sends the copy through the
 * conversation's sendDispatcher. invokeSuspend has two suspension points. Label 1 is the resume
 * after isWithinLimit, whose Boolean result arrives in it. Label 2 is the resume after the
 * dispatcher emit, which only rethrows a failure and returns Unit. invoke builds a fresh instance
 * via create, so each run starts at label 0.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentSug
import kotlin.Unit
import kotlin.jvm.functions.Function1
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.handlers.MessageOperatorHandler\$handleSug\$2", f= "MessageOperatorHandler.kt", l= [356,
        366], m= "invokeSuspend")
class SugAction(
    private  val messageRequest: MessageRequest,
    private  val sug: CommerceAgentSug,
    private  val messageOperator: MessageOperator,
    private  val commonInfo: CommonInfo,
    private  val statusCode: Int,
    continuation: Continuation<SugAction>
): SuspendLambda(1, continuation), Function1<Continuation<Unit>?, Any?> {
    var label: Int = 0
    override fun create(completion: Continuation<*> ): Continuation<Unit> {
        return SugAction(messageRequest, sug, messageOperator, commonInfo, statusCode, completion as Continuation<SugAction> )
    }
    override fun invoke(continuation: Continuation<Unit>?): Any? {
        return (create(continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        var it = it;
        TraceLogger.begin("MessageOperatorHandler@3dad.handleSug\$2")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        val booleanValue : Boolean;
        if (this.label != 0) {
            if (this.label != 1) {
                if (this.label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
                }
                ResultUtils.throwOnFailure(it);
                val unit = Unit;
                TraceLogger.end("MessageOperatorHandler@3dad.handleSug\$2")
                return unit;
            }
            ResultUtils.throwOnFailure(it);
            // The resumed value must be the Boolean from isWithinLimit; anything else fails the
            // cast.
            booleanValue  = it as Boolean;
        } else {
            ResultUtils.throwOnFailure(it);
            // For op 4, bots other than 0 and 1 skip the limit check.
            if (messageRequest.op == 4 && sug.botId != 0L && sug.botId != 1L) {
                // For example, op 4 with botId 7 gives false here without a check, while op 4 with
                // botId 1, or any other op, goes to isWithinLimit.
                booleanValue  = false;
            } else {
                this.label = 1;
                it = messageOperator.isWithinLimit(messageRequest.conversationModel , this );
                if (it == coroutineSuspended) {
                    TraceLogger.end("MessageOperatorHandler@3dad.handleSug\$2")
                    return coroutineSuspended;
                }
                booleanValue  = it as Boolean;
            }
        }
        var copywithIsWithinLimit  = CommerceAgentSug.copy(sug, false, null, 0L, null, booleanValue, commonInfo, statusCode, 0L, null, 1059061759);
        // The conversation is found by the operator's type and id, not the request's; if it or its
        // sendDispatcher is null, the copy is built but not sent.
        val conversation = ChatSessionRegistry.getConversation(Boxing.boxInt(messageOperator.conversationType ), Boxing.boxLong(messageOperator.conversationId));
        if (conversation != null) {
            val sendDispatcher = conversation.sendDispatcher;
            if (sendDispatcher != null) {
                this.label = 2;
                if (sendDispatcher.emit(copywithIsWithinLimit , this) == coroutineSuspended) {
                    TraceLogger.end("MessageOperatorHandler@3dad.handleSug\$2")
                    return coroutineSuspended;
                }
            }
        }
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@3dad.handleSug\$2")
        return unit;
    }

}
