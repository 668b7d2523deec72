/*
 * Reports back to SetStatusBarMethod under its stored callback ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.json.JSONObject;

public final class SetStatusBarCallback implements CompletionBlock {

    public final SetStatusBarMethod handler;
    public final Number callbackId;

    public SetStatusBarCallback(SetStatusBarMethod handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onSuccess(XBaseResultModel data, String msg) {
        // The result model and message are ignored. Success and failure both send a fresh empty
        // JSON object, so the caller learns only which callback fired.
        handler.sendSuccessCallback(callbackId, new JSONObject());
    }

    @Override
    public final void onFailure(int code, String msg, XBaseResultModel data) {
        handler.sendErrorCallback(callbackId, new JSONObject());
    }

    @Override
    public final void onRawSuccess(XBaseResultModel jsonData) {
    }
}
