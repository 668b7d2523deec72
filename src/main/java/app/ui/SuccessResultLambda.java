/*
 * Coroutine body that completes a content trigger call successfully.
 * ContentActionCallback.addListener launches it on a scope built on the IO dispatcher. When it
 * runs, it builds a ContentTriggerResult for the action's container, fills it from the
 * ActionSuccess, and hands it to BridgeCallbacks.succeed. create copies the captured block, action
 * and success into a new instance for each start, and invoke runs that instance immediately.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.content.sea.communication.jsb.SeaContentTriggerActionMethodIDL$getContentMethodCallback$1$onSuccess$1", f = "SeaContentTriggerActionMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class SuccessResultLambda extends SuspendLambda implements Function2 {
    public final CompletionBlock<ContentTriggerResult> block;
    public final ContentTriggerAction action;
    public final ActionSuccess success;

    public SuccessResultLambda(CompletionBlock<ContentTriggerResult> completionBlock, ContentTriggerAction contentTriggerAction, ActionSuccess actionSuccess, Continuation<? super SuccessResultLambda> continuation) {
        super(2, (Continuation) continuation);
        this.block = completionBlock;
        this.action = contentTriggerAction;
        this.success = actionSuccess;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SuccessResultLambda(block, action, success, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuccessResultLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        TraceSection.begin("SeaContentTriggerActionMethodIDL@82ee.getContentMethodCallback$1$onSuccess$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CompletionBlock<ContentTriggerResult> completionBlock = block;
        // The bridge context is read when the body runs, not when it was launched, so a context
        // that is null by then gives a null container ID.
        BridgeSdkContext iBridgeSdkContext = action.IBridgeSdkContext;
        if (iBridgeSdkContext != null) {
            str = iBridgeSdkContext.getContainerID();
        } else {
            str = null;
        }
        // ModelFactory builds an object for the ContentTriggerResult interface, scoped by that
        // container ID.
        XBaseModel create = ModelFactory.create(ContentTriggerResult.class, str);
        ActionSuccess actionSuccess = success;
        ContentTriggerResult contentTriggerResult = (ContentTriggerResult) create;
        // Code 0 and message "success" are fixed; only the data changes, taken from the
        // ActionSuccess.
        contentTriggerResult.setCode(BoxingUtils.boxInt(0));
        contentTriggerResult.setMsg("success");
        contentTriggerResult.setData(actionSuccess.data);
        BridgeCallbacks.succeed(completionBlock, (XBaseResultModel) create);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SeaContentTriggerActionMethodIDL@82ee.getContentMethodCallback$1$onSuccess$1");
        return unit;
    }
}
