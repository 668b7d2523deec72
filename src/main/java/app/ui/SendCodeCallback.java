/*
 * Passes an email check request's result to a result sink. Errors become ApiException6 with the
 * captured scene and platform, and successes are unwrapped to their data.
 */
package app.ui;

public final class SendCodeCallback extends SendCodeBase {
    public final ResultSink<EmailCheckResponse> resultSink;
    public final LoginScene scene;
    public final NextPageType platform;

    public SendCodeCallback(CallbackResult callbackResult, LoginScene loginScene, NextPageType nextPageType) {
        this.resultSink = callbackResult;
        this.scene = loginScene;
        this.platform = nextPageType;
    }

    @Override
    public void onFailure(ApiResponse2 error) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(error.errorCode, error.errorMessage, this.scene, this.platform, null, ""));
    }

    /**
     * A null model maps to code -10000 and a null message; no response data is attached.
     */
    @Override
    public void onResponseError(LoginResponse2<EmailCheckResponse> model, int resultCode) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(model != null ? model.errorCode : -10000, model != null ? model.errorMessage : null, this.scene, this.platform, null, ""));
    }

    /**
     * Only result.data reaches the sink, so the sink type is the payload, not the wrapping
     * response.
     */
    @Override
    public void onSuccessResponse(LoginResponse2<EmailCheckResponse> result) {
        ((CallbackResult) this.resultSink).onSuccess(result.data);
    }
}
