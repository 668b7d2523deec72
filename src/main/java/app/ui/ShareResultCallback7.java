/*
 * Bridges an xbridge CompletionBlock to a SharePanelAltMethod call tied to a number. Success sends
 * a success callback and failure sends an error callback, each carrying an empty JSON object, so
 * result models, codes and messages are dropped. A raw success does nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.json.JSONObject;

public final class ShareResultCallback7 implements CompletionBlock {
    public final SharePanelAltMethod target;
    /**
     * Passed unchanged to both the success and error callbacks.
     */
    public final Number number;

    public ShareResultCallback7(SharePanelAltMethod method, Number number) {
        this.target = method;
        this.number = number;
    }

    @Override
    public final void onSuccess(XBaseResultModel xBaseResultModel, String str) {
        SharePanelAltMethod method = this.target;
        Number number = this.number;
        method.getClass();
        method.sendSuccessCallback(number, new JSONObject());
    }

    @Override
    public final void onFailure(int i, String str, XBaseResultModel xBaseResultModel) {
        SharePanelAltMethod method = this.target;
        Number number = this.number;
        method.getClass();
        method.sendErrorCallback(number, new JSONObject());
    }

    @Override
    public final void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }
}
