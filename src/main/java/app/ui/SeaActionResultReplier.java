/*
 * Suspend lambda that answers a bridge CompletionBlock with code 0 and a message. create() copies
 * the captured block and message into a new instance, and invoke() runs that instance with Unit.
 * invokeSuspend completes the callback without suspending.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.impl.EcPdpInvokeActionMethodIDL$seaHandleAction$1$2", f = "EcPdpInvokeActionMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class SeaActionResultReplier extends SuspendLambda implements Function2 {
    public final CompletionBlock<PdpInvokeActionResult> $completionBlock;
    public final String $message;

    public SeaActionResultReplier(CompletionBlock<PdpInvokeActionResult> completionBlock, String message, Continuation<? super SeaActionResultReplier> $completion) {
        super(2, $completion);
        this.$completionBlock = completionBlock;
        this.$message = message;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        final Continuation continuation = new SeaActionResultReplier(this.$completionBlock, this.$message, (Continuation)$completion);
        return (Continuation<Unit>)continuation;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((ContinuationBase) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EcPdpInvokeActionMethodIDL@167c.seaHandleAction$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        final CompletionBlock<PdpInvokeActionResult> $completionBlock = this.$completionBlock;
        final String $message = this.$message;
        String message;
        // A null message becomes "", so the bridge always receives text: null gives "", while
        // "timeout" stays "timeout".
        if ($message == null) {
            message = "";
        }
        else {
            message = $message;
        }
        // The completion block is called once for each run of this lambda.
        BridgeCallbacks.completeWith($completionBlock, 0, message, null, 4);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcPdpInvokeActionMethodIDL@167c.seaHandleAction$1$2");
        return unit;
    }
}
