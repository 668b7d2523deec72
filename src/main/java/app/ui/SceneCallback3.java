/*
 * Reports a GsmaResult request to a result sink, carrying the error text in the exception's detail
 * field as well as its message. Before a success is forwarded, the payload and its inner data are
 * both checked for null, and then only the payload goes to the sink.
 */
package app.ui;

import org.json.JSONObject;

public final class SceneCallback3 extends SceneBase {
    public final ResultSink<GsmaResult> resultSink;
    public final LoginScene scene;
    public final NextPageType platform;

    public SceneCallback3(CallbackResult callbackResult, LoginScene loginScene, NextPageType nextPageType) {
        this.resultSink = callbackResult;
        this.scene = loginScene;
        this.platform = nextPageType;
    }

    /**
     * Failures repeat errorMessage as the detail string.
     */
    @Override
    public void onFailure(ApiResponse2 error) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(error.errorCode, error.errorMessage, this.scene, this.platform, null, error.errorMessage));
    }

    /**
     * Uses resultCode as the error code and attaches the model's response data.
     */
    @Override
    public void onResponseError(LoginResponse2<GsmaResult> model, int resultCode) {
        // detail text is "message|detail"
        ((CallbackResult) this.resultSink).onError(new ApiException6(resultCode, model != null ? model.errorMessage : null, this.scene, this.platform, AccountSmsRequests.INSTANCE.getResponseData(model), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(model != null ? model.errorMessage : null).append('|').append(model != null ? model.errorDetail : null))));
    }

    @Override
    public void onSuccessResponse(LoginResponse2<GsmaResult> result) {
        BaseResponse3 payload = result.data;
        // A null payload or null inner data produces code -1 with "no data" as both message and
        // detail, so the sink never receives an empty payload.
        if (payload == null || ((GsmaResult) payload).data == null) {
            ((CallbackResult) this.resultSink).onError(new ApiException6(-1, "no data", this.scene, this.platform, (JSONObject) null, "no data"));
        } else {
            ((CallbackResult) this.resultSink).onSuccess(payload);
        }
    }
}
