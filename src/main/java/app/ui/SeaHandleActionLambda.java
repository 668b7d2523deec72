/*
 * Coroutine body that builds a PdpInvokeActionResult for the action's container, sets code 1, msg
 * "success" and the data map received from SeaHandleActionCallback, and completes the block. The
 * block, action and data are fixed at construction and reused by create for each new continuation.
 * invoke creates one copy and runs it with Unit.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.impl.EcPdpInvokeActionMethodIDL$seaHandleAction$1$1", f = "EcPdpInvokeActionMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class SeaHandleActionLambda extends SuspendLambda implements Function2 {
    public final CompletionBlock<PdpInvokeActionResult> block;
    public final PdpTriggerAction action;
    public final Map<String, Object> data;

    public SeaHandleActionLambda(CompletionBlock<PdpInvokeActionResult> block, PdpTriggerAction action,
            Map<String, ? extends Object> map, Continuation<? super SeaHandleActionLambda> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
        this.action = action;
        // The map is kept as the same object, not copied, so it is the caller's map that ends up
        // in the reply.
        this.data = (Map<String, Object>) map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeaHandleActionLambda(this.block, this.action, this.data, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcPdpInvokeActionMethodIDL@167c.seaHandleAction$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before any model is built.
        ResultUtils.throwOnFailure(obj);
        CompletionBlock<PdpInvokeActionResult> completionBlock = this.block;
        BridgeSdkContext bridgeSdkContext = this.action.IBridgeSdkContext;
        // Without a bridge context the container ID is null, and the model is created for no
        // container.
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        XBaseModel createModel = ModelFactory.createModel(PdpInvokeActionResult.class, containerID);
        Map<String, Object> map = this.data;
        PdpInvokeActionResult pdpInvokeActionResult = (PdpInvokeActionResult) createModel;
        // This matches PdpMethodSuccessLambda, which also uses code 1 with "success", while
        // PdpMethodErrorLambda reports failures with code 0.
        pdpInvokeActionResult.setCode(BoxingUtils.boxInt(1));
        pdpInvokeActionResult.setMsg("success");
        pdpInvokeActionResult.setData(map);
        BridgeCallbacks.complete(completionBlock, (XBaseResultModel) createModel);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcPdpInvokeActionMethodIDL@167c.seaHandleAction$1$1");
        return unit;
    }
}
