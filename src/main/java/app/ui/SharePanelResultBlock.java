/*
 * Completion block that forwards a share result to the bridge caller. Both success and failure
 * convert the model with ShowSharePanelMethod.resultToJson and send it to the matching callback
 * for the stored request id. The numeric code and message arguments are not used, so the JSON
 * comes from the model alone.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.json.JSONObject;

public final class SharePanelResultBlock implements CompletionBlock {
    public final ShowSharePanelMethod method;
    public final Number requestId;

    public SharePanelResultBlock(ShowSharePanelMethod method, Number requestId) {
        this.method = method;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int code, String message, XBaseResultModel resultModel) {
        // The model must be a ShareResultModel, and any other type fails the cast.
        ShareResultModel model = (ShareResultModel) resultModel;
        ShowSharePanelMethod m = this.method;
        Number id = this.requestId;
        JSONObject json = ShowSharePanelMethod.resultToJson(model);
        m.sendErrorCallback(id, json);
    }

    /**
     * Raw success is ignored, and only onSuccess reports.
     */
    @Override
    public void onRawSuccess(XBaseResultModel resultModel) {
    }

    @Override
    public void onSuccess(XBaseResultModel resultModel, String message) {
        ShareResultModel model = (ShareResultModel) resultModel;
        ShowSharePanelMethod m = this.method;
        Number id = this.requestId;
        JSONObject json = ShowSharePanelMethod.resultToJson(model);
        m.sendSuccessCallback(id, json);
    }
}
