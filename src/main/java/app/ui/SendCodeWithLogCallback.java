/*
 * Handles a send code request for the login scene, writing a short event map to SendCodeLogger on
 * server answers before notifying the result sink. Response errors are also handed to an optional
 * listener after the sink, so the caller can react to the same ApiException6. Transport failures
 * reach only the sink and are not logged.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendCodeWithLogCallback extends SendCodeLogBase {
    public final NextPageType platform;
    public final ResultSink<LoginResponse2<BaseResponsePayload>> resultSink;
    /**
     * Optional; when null, response errors go only to the sink.
     */
    public final Function1<ApiException6, Unit> onResultListener;

    public SendCodeWithLogCallback(NextPageType nextPageType, CallbackResult callbackResult, Function1<ApiException6, Unit> function1) {
        this.platform = nextPageType;
        this.resultSink = callbackResult;
        this.onResultListener = function1;
    }

    @Override
    public void onFailure(ApiResponse2 error) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(error.errorCode, error.errorMessage, LoginScene.LOGIN, this.platform, null, ""));
    }

    @Override
    public void onResponseError(LoginResponse2<BaseResponsePayload> model, int resultCode) {
        String str;
        String str2;
        // errorCode is an int, so valueOf is null only for a null model; both logged values then
        // end up as empty strings.
        Integer valueOf = model == null ? null : Integer.valueOf(model.errorCode);
        if (valueOf == null) {
            str = "";
            str2 = model == null ? null : model.errorMessage;
        } else {
            str = String.valueOf(model.errorCode);
            str2 = model.errorMessage;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", "on send code error");
        map.put("errorCode", str == null ? "" : str);
        map.put("errorMsg", str2 != null ? str2 : "");
        // For code 5 with message "bad", the map holds event, errorCode "5" and errorMsg "bad",
        // and its toString text is what gets logged.
        SendCodeLogger.INSTANCE.log(map.toString());
        ApiException6 exception = new ApiException6(model != null ? model.errorCode : -10000, model != null ? model.errorMessage : null, LoginScene.LOGIN, this.platform, AccountSmsRequests.INSTANCE.getResponseData(model), "");
        ((CallbackResult) this.resultSink).onError(exception);
        Function1<ApiException6, Unit> function1 = this.onResultListener;
        if (function1 != null) {
            function1.invoke(exception);
        }
    }

    @Override
    public void onSuccessResponse(LoginResponse2<BaseResponsePayload> ret) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", "on send code success");
        // Success is logged even when ret is null, though only a non-null ret is forwarded.
        SendCodeLogger.INSTANCE.log(map.toString());
        if (ret != null) {
            ((CallbackResult) this.resultSink).onSuccess(ret);
        }
    }
}
