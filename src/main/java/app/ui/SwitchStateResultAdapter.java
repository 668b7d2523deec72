/*
 * Turns the outcome of ConsentClient.updateStatus into the ecSetPNSSwitchState bridge result,
 * using the block and the handler that started the update.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SwitchStateResultAdapter implements ConsentUpdateCallback {

    public final CompletionBlock<SetPnsSwitchStateResult> block;

    public final SetPnsSwitchStateHandler handler;

    public SwitchStateResultAdapter(CompletionBlock<SetPnsSwitchStateResult> block, SetPnsSwitchStateHandler thisRef) {
        this.block = block;
        this.handler = thisRef;
    }

    @Override
    public final void onFailure(int i, String str) {
        // The client's code and message are both dropped, so the caller gets the same messageless
        // failure as a validation error.
        BridgeCallbacks.fail(this.block, 0, null, null, 6);
    }

    @Override
    public final void onSuccess(int i, String str) {
        CompletionBlock<SetPnsSwitchStateResult> completionBlock = this.block;
        // The container ID is read from the handler when the result arrives; a null context gives
        // a null ID.
        BridgeSdkContext bridgeContext = this.handler.IBridgeSdkContext;
        String containerID = bridgeContext != null ? bridgeContext.getContainerID() : null;
        BridgeCallbacks.succeed(completionBlock, (XBaseResultModel) ModelFactory.createModel(SetPnsSwitchStateResult.class, containerID));
    }
}
