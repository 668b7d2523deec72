/*
 * Shows a toast for a bridge call using the view, activity and context from the bridge SDK
 * context. All three must be present, or the call fails with "context is null". The toast is built
 * with the parameters' text and shown, and then the call is answered with a result whose code is
 * 1. shouldUseOriginalData returns true only in a WEB container.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ShowToastMethod extends ToastMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContainerType containerType) {
        ToastParams params = (ToastParams) xBaseParamModel;
        Boolean showTop = params.getShowTop();
        boolean onTop = showTop != null ? showTop.booleanValue() : false;
        BridgeSdkContext viewContext = this.IBridgeSdkContext;
        View view = viewContext != null ? viewContext.getView() : null;
        BridgeSdkContext activityContext = this.IBridgeSdkContext;
        Activity activity = activityContext != null ? activityContext.getActivity() : null;
        BridgeSdkContext appContext = this.IBridgeSdkContext;
        Context context = appContext != null ? appContext.getContext() : null;
        if (view != null && activity != null && context != null) {
            ToastBuilder toastBuilder;
            // Anchored on the view when shown on top or at position 1, otherwise on the activity
            if (!onTop) {
                // Example: with showTop false or absent, a position of 2 or no position anchors on
                // the activity, while a position of 1 anchors on the view.
                Number position = params.getPosition();
                if (position == null || position.intValue() != 1) {
                    toastBuilder = new ToastBuilder(activity);
                } else {
                    toastBuilder = new ToastBuilder(view);
                }
            } else {
                toastBuilder = new ToastBuilder(view);
            }
            toastBuilder.setText(params.getText());
            toastBuilder.show();
            ToastResult result = (ToastResult) ModelFactory.create(ToastResult.class, null);
            result.setCode(1);
            completionBlock.onSuccess(result, "");
            return;
        }
        // The failure is reported even when only the view or the activity is missing, though the
        // message names the context.
        BridgeCallbacks.onFailure(completionBlock, 0, "context is null", null, 4);
    }

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeConfig bridgeConfig;
        BridgeContainerType containerType;
        BridgeContextWrapper contextWrapper;
        if (bridgeSdkContext == null || (contextWrapper = bridgeSdkContext.getContextWrapper()) == null || (bridgeConfig = contextWrapper.info.config) == null) {
            bridgeConfig = null;
        }
        if (bridgeConfig == null || (containerType = bridgeConfig.contextType) == null) {
            return false;
        }
        return containerType == BridgeContainerType.WEB;
    }
}
