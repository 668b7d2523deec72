/*
 * Reports a simple data request to a result sink, taking scene and platform from the host when
 * each callback runs and attaching response data to every error.
 */
package app.ui;

public final class SimpleSceneCallback extends SimpleSceneBase {
    public final ResultSink<LoginResponse2<SimpleData>> resultSink;
    public final AccountFlowHost host;

    public SimpleSceneCallback(AccountFlowHost host, CallbackResult callbackResult) {
        this.resultSink = callbackResult;
        this.host = host;
    }

    @Override
    public void onFailure(ApiResponse2 error) {
        // The failure is cast to LoginResponse2 so its response data can be attached.
        LoginResponse2 resp = (LoginResponse2) error;
        ((CallbackResult) this.resultSink).onError(new ApiException6(resp.errorCode, resp.errorMessage, this.host.scene(), this.host.platform(), AccountSmsRequests.INSTANCE.getResponseData(resp), ""));
    }

    /**
     * Uses resultCode, not the model's code, and tolerates a null model.
     */
    @Override
    public void onResponseError(LoginResponse2<SimpleData> model, int resultCode) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(resultCode, model != null ? model.errorMessage : null, this.host.scene(), this.host.platform(), AccountSmsRequests.INSTANCE.getResponseData(model), ""));
    }

    @Override
    public void onSuccessResponse(LoginResponse2<SimpleData> ret) {
        ((CallbackResult) this.resultSink).onSuccess(ret);
    }
}
