/*
 * Handles the poiSetSessionInfo bridge call. It stores the given info map under the given session
 * id in PoiSessionManager, then sends an empty result model created for the calling container. Any
 * error, including one thrown by the store, is reported to the local error monitor and returned as
 * a failure carrying the exception message and stack trace.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SetSessionInfoMethod extends SetSessionInfoMethodBase {
    @Override
    public final void handle(XBaseParamModel xParams, CompletionBlock callback, BridgeContext2 type) {
        SetSessionInfoParam params = (SetSessionInfoParam)xParams;
        String stack;
        try {
            PoiSessionManager.setSessionInfo(params.getSessionID(), params.getSessionInfo());
            BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
            SetSessionInfoResult result = (SetSessionInfoResult)ModelFactory.create(SetSessionInfoResult.class, bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null);
            // Success is sent only after the store returns without throwing.
            callback.onSuccess((XBaseResultModel) result, "");
        } catch (Throwable e) {
            LocalServiceErrorMonitor.INSTANCE.reportError(ErrorCode26.POI_SESSION_MANAGER_ERR, e);
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("throwable: msg: ");
            builder.append(e.getMessage());
            builder.append(" stack: ");
            stack = StringBuilderUtils.build(builder.append(ExceptionFormatter.stackTraceOf(e)));
            BridgeCallbacks.onFailure(callback, 0, stack, null, 4);
        }

    }
}
