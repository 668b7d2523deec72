/*
 * Forwards a result to SetNavBarColorMethod's success or error callback, keyed by the stored
 * callback ID. The model is first converted with SetNavBarColorMethod.toResultJson.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SetNavBarColorCallback implements CompletionBlock {

    public final SetNavBarColorMethod handler;
    public final Number callbackId;

    public SetNavBarColorCallback(SetNavBarColorMethod handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onSuccess(XBaseResultModel data, String msg) {
        // The model is cast to GetStartedResultModel. A null model passes the cast, while any
        // other type throws ClassCastException.
        handler.sendSuccessCallback(callbackId, SetNavBarColorMethod.toResultJson((GetStartedResultModel) data));
    }

    @Override
    public final void onFailure(int code, String msg, XBaseResultModel data) {
        handler.sendErrorCallback(callbackId, SetNavBarColorMethod.toResultJson((GetStartedResultModel) data));
    }

    @Override
    public final void onRawSuccess(XBaseResultModel jsonData) {
    }
}
