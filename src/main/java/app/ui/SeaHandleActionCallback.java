/*
 * Three-argument callback that takes a status code, a message and a data map, and routes them to a
 * coroutine that answers the completion block. A status equal to BridgeStatus.SUCCESS launches
 * SeaHandleActionLambda with the data. Any other status launches SeaActionResultReplier with the
 * message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.Map;

import kotlin.Unit;

public final class SeaHandleActionCallback extends LambdaBase implements ThreeArgCallback {
    public final CompletionBlock<PdpInvokeActionResult> block;
    public final PdpTriggerAction action;

    public SeaHandleActionCallback(CompletionBlock<PdpInvokeActionResult> completionBlock, PdpTriggerAction pdpTriggerAction) {
        super(3);
        this.block = completionBlock;
        this.action = pdpTriggerAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts expect an Integer, a String and a Map in that order; arguments of other types
        // throw ClassCastException.
        Integer num = (Integer) obj;
        String str = (String) obj2;
        Map<String, Object> map = (Map<String, Object>) obj3;
        int successValue = BridgeStatus.SUCCESS.getValue();

        // The null check runs first, so intValue is never called on null. A null status therefore
        // takes the else branch, just like a non-success code.
        if (num != null
                && num.intValue() == successValue) {
            // The dispatcher read is kept for its side effect only; the value is unused.
            MainDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
            CoroutineLauncher.launch$default(CoroutineScopes.create(IoDispatcher.dispatcher),
                    null, null, new SeaHandleActionLambda(this.block, this.action, map, null), 3);
        } else {
            MainDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
            CoroutineLauncher.launch$default(CoroutineScopes.create(IoDispatcher.dispatcher),
                    null, null, new SeaActionResultReplier(this.block, str, null), 3);
        }
        return Unit.INSTANCE;
    }
}
