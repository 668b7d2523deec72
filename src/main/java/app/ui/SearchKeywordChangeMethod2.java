/*
 * Bridge handler for keyword-change calls: handle casts the generic param to KeywordChangeParam
 * and delegates to handleKeywordChange. That method tracks an impression for the bridge context's
 * view, or a null view when no context is set, and answers with an empty result model. Any
 * exception is logged and reported, and the callback receives an error carrying the exception
 * message, or an empty string when it has none.
 */
package app.ui;

import android.view.View;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SearchKeywordChangeMethod2 extends BaseBridgeMethod2 {

    public final void handleKeywordChange(KeywordChangeParam param,
                                          final CompletionBlock callback) {
        
        // Both methods use method id 202554 and call flush only when shouldRecord returned true.
        boolean _methodChecked = MethodIDManager.shouldRecord(202554);
        try {
            BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
            View view = bridgeSdkContext != null ? bridgeSdkContext.getView() : null;
            ImpressionTracker3.track(view, param);
            
            callback.onSuccess((XBaseResultModel) ModelFactory.create(KeywordChangeResultModel.class, null), "");
        } catch (Exception e) {
            ErrorLogger.log("EcSearchKeywordChangeMethodNew", e);
            String message = e.getMessage();
            String errorMessage = message != null ? message : "";
            BridgeCallbacks.sendError(callback, 0, errorMessage, null, 4);
            ViewUtils5.reportError(e);
        }
        if (_methodChecked) {
            MethodIDManager.flush();
        }
    }

    @Override
    public final void handle(XBaseParamModel xBaseParamModel,
                             CompletionBlock completionBlock,
                             BridgeContext2 context) {
        boolean _methodChecked = MethodIDManager.shouldRecord(202554);
        // A param that is not a KeywordChangeParam throws ClassCastException here, outside
        // handleKeywordChange's catch.
        handleKeywordChange((KeywordChangeParam)xBaseParamModel, completionBlock);
        if (_methodChecked) {
            MethodIDManager.flush();
        }
    }
}
