/*
 * Decides a sign-up call's outcome from its response. A null response gives -1 with "no data", a
 * non-zero errorCode gives an error with that code, and zero counts as success. Scene is always
 * SIGN_UP, and platform comes from the host.
 */
package app.ui;

public final class SignUpResultCallback extends BaseAuthRequest {
    public final ResultSink<LoginResponse2<LoginResponseDetail>> resultSink;
    public final AccountFlowHost host;

    public SignUpResultCallback(AccountFlowHost host, CallbackResult callbackResult) {
        this.resultSink = callbackResult;
        this.host = host;
    }

    @Override
    public void onResult(ApiResponse2 response) {
        if (response == null) {
            ((CallbackResult) this.resultSink).onError(new ApiException6(-1, "no data", LoginScene.SIGN_UP, this.host.platform(), null, ""));
        } else if (response.errorCode != 0) {
            ((CallbackResult) this.resultSink).onError(new ApiException6(response.errorCode, response.errorMessage, LoginScene.SIGN_UP, this.host.platform(), null, ""));
        } else {
            // Marks the session logged in before the sink hears of success.
            SessionState.markLoggedIn(true);
            ((CallbackResult) this.resultSink).onSuccess(response);
        }
    }
}
