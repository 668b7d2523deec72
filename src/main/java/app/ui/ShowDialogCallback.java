/*
 * Sends a dialog result back to ShowDialogMethod under the stored callback ID. Success and failure
 * both build a JSON object holding only is_success, taken from the SuccessResultModel. They differ
 * only in which handler callback they call, and raw success is ignored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowDialogCallback implements CompletionBlock {

    public final ShowDialogMethod handler;
    public final Number callbackId;

    public ShowDialogCallback(ShowDialogMethod handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onSuccess(XBaseResultModel model, String msg) {
        try {
            // A null model passes the cast and leaves is_success unset, because put with null
            // removes the key. A model of any other type throws ClassCastException.
            SuccessResultModel data = (SuccessResultModel) model;
            JSONObject obj = new JSONObject();
            obj.put("is_success", data != null ? data.isSuccess() : null);
            handler.sendSuccessCallback(callbackId, obj);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void onFailure(int code, String msg, XBaseResultModel model) {
        try {
            SuccessResultModel data = (SuccessResultModel) model;
            JSONObject obj = new JSONObject();
            obj.put("is_success", data != null ? data.isSuccess() : null);
            handler.sendErrorCallback(callbackId, obj);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void onRawSuccess(XBaseResultModel jsonData) {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Always throws. The generic return type only lets the caller write throw, so the catch
        // block needs no return.
        throw (T) thrown;
    }
}
