/*
 * Handles a failed link-mic request by turning the throwable into a LinkMicError on the shared
 * LinkMicResponse, logging it, and then delivering the response through the callback. An
 * ApiServerException supplies its own code, message, prompt, alert, extra and log id. Any other
 * throwable is first converted by HttpErrorMapper. Failures during this mapping are caught and
 * logged, so delivery happens even when the error could not be filled in. The callback is closed
 * after delivery whether or not deliver throws.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicResponseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendRequestErrorHandler extends LambdaBase implements Function1 {
    public final LinkMicResponseCallback callback;
    public final LinkMicResponse response;
    public final LinkHttpClient httpClient;
    public final LinkMicRequest request;

    public SendRequestErrorHandler(LinkMicResponseCallback linkMicResponseCallback, LinkMicResponse linkMicResponse, LinkHttpClient linkHttpClient, LinkMicRequest linkMicRequest) {
        super(1);
        this.callback = linkMicResponseCallback;
        this.response = linkMicResponse;
        this.httpClient = linkHttpClient;
        this.request = linkMicRequest;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        Object result;
        LinkMicResponse linkMicResponse = this.response;
        LinkHttpClient linkHttpClient = this.httpClient;
        LinkMicRequest linkMicRequest = this.request;
        try {
            // The throwable is checked as given, with no unwrapping, so an ApiServerException
            // wrapped in another exception takes the generic branch.
            Throwable rootCause = throwable;
            if (rootCause instanceof ApiServerException) {
                String logId = ((ApiServerException) rootCause).getLogId();
                // A null log id is stored as an empty string, and so are a null message, prompt,
                // alert and extra below. This branch therefore never passes null text to
                // LinkMicError.
                linkMicResponse.logId = logId == null ? "" : logId;
                LinkMicRequestContext linkMicALogger = linkHttpClient.logger;
                String str = linkHttpClient.tag;
                StringBuilder sb = new StringBuilder();
                sb.append("on sendRequest Error: ");
                sb.append(linkMicRequest);
                sb.append(", and error is ");
                sb.append(rootCause);
                LinkMicALogger.eWithSource(linkMicALogger, str, sb.toString(), null, null);
                long errorCode = ((ApiServerException) rootCause).getErrorCode();
                String errorMsg = ((ApiServerException) rootCause).getErrorMsg();
                if (errorMsg == null) {
                    errorMsg = "";
                }
                String str2 = errorMsg;
                String prompt = ((ApiServerException) rootCause).getPrompt();
                if (prompt == null) {
                    prompt = "";
                }
                String str3 = prompt;
                String alert = ((ApiServerException) rootCause).getAlert();
                if (alert == null) {
                    alert = "";
                }
                String str4 = alert;
                String extra = ((ApiServerException) rootCause).getExtra();
                if (extra == null) {
                    extra = "";
                }
                linkMicResponse.error = new LinkMicError(errorCode, str2, str3, str4, extra);
            } else {
                // HttpErrorMapper supplies the code, status and message used for the error, in
                // place of server-provided fields.
                HttpError httpErrorMap = HttpErrorMapper.map(rootCause);
                LinkMicRequestContext linkMicALogger2 = linkHttpClient.logger;
                String str5 = linkHttpClient.tag;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("on sendRequest unknown Error: ");
                sb2.append(linkMicRequest);
                sb2.append(", and error is ");
                sb2.append(httpErrorMap);
                LinkMicALogger.eWithSource(linkMicALogger2, str5, sb2.toString(), null, null);
                // The message is the status directly followed by the message text with no
                // separator; prompt, alert and extra stay empty.
                linkMicResponse.error = new LinkMicError(httpErrorMap.code, new StringBuilder().append(httpErrorMap.status).append(httpErrorMap.message).toString(), "", "", "");
            }
            result = Unit.INSTANCE;
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        LinkHttpClient linkHttpClient2 = this.httpClient;
        // Only a failed mapping is logged here; each normal branch has already logged its own
        // error.
        Throwable failure = Result.exceptionOrNull_impl(result);
        if (failure != null) {
            LinkMicRequestContext linkMicALogger3 = linkHttpClient2.logger;
            String str6 = linkHttpClient2.tag;
            StringBuilder sb3 = new StringBuilder();
            sb3.append("call on Error: ");
            sb3.append(failure);
            LinkMicALogger.eWithSource(linkMicALogger3, str6, sb3.toString(), null, null);
        }
        // Deliver the response, then close the callback.
        LinkMicResponseCallback linkMicResponseCallback = this.callback;
        LinkMicResponse linkMicResponse2 = this.response;
        // If deliver throws, the callback is closed with that exception and the exception then
        // propagates out of invoke. The close at the end therefore runs only after a successful
        // delivery.
        try {
            linkMicResponseCallback.deliver(linkMicResponse2);
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableKt.closeFinally(linkMicResponseCallback, th2);
            }
        }
        CloseableKt.closeFinally(linkMicResponseCallback, null);
        return Unit.INSTANCE;
    }
}
