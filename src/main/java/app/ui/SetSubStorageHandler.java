/*
 * Serves setSubStorage. After checking that both the SDK context and its Android Context exist, it
 * offers the key and value to SubscribeUtils2.setSettingValue. When that returns false, it writes
 * them to the local store through SubStorageUtils.writeValue, then reports code 1. This is the
 * same preferences file that GetSubStorageHandler reads as its fallback.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SetSubStorageHandler extends SetSubStorageMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock<SetSubStorageResult> completionBlock, BridgeContext bridgeContext) {
        SetSubStorageParams xParams = (SetSubStorageParams) xBaseParamModel;
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        if(bridgeSdkContext == null)
        {
            // A missing context fails the call before anything is stored, with the same message
            // GetSubStorageHandler uses.
            BridgeCallbacks.onFailure(completionBlock, 0, "context is null", null, 4);
            return;
        }
        Context context = bridgeSdkContext.getContext();
        if(context == null)
        {
            BridgeCallbacks.onFailure(completionBlock, 0, "context is null", null, 4);
            return;
        }
        ServiceLocator.getService(ISubscribeService.class).getSubscribeManager();
        boolean isSetSubSettingValue = SubscribeUtils2.setSettingValue(xParams.getKey(), xParams.getValue());
        // Fall back to the local key-value store when the value was not handled as a setting
        if (!isSetSubSettingValue)
            SubStorageUtils.writeValue(context, xParams.getKey(), xParams.getValue());
        // Unlike getSubStorage, the result is created with a null container ID, and code 1 is
        // reported whichever store took the value.
        SetSubStorageResult xResult = (SetSubStorageResult) ModelFactory.create(SetSubStorageResult.class, null);
        xResult.setCode(1);
        completionBlock.onSuccess(xResult, "");
    }
}
