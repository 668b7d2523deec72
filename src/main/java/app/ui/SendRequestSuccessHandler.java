/*
 * Handles a successful send by copying the response's extra fields and log id into the
 * LinkMicResponse. It then passes the response to ApiRespDispatcher with a body reader and an
 * error mapper that complete it. Whatever that step does, the response is then delivered through
 * the callback, which is closed afterwards.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicResponseCallback;
import com.bytedance.android.livesdk.model.Extra;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendRequestSuccessHandler extends LambdaBase implements Function1 {
    public final LinkMicResponseCallback callback;
    public final LinkMicResponse response;
    public final LinkHttpClient httpClient;
    public final LinkMicRequest request;

    public SendRequestSuccessHandler(LinkMicResponseCallback linkMicResponseCallback, LinkMicResponse linkMicResponse, LinkHttpClient linkHttpClient, LinkMicRequest linkMicRequest) {
        super(1);
        this.callback = linkMicResponseCallback;
        this.response = linkMicResponse;
        this.httpClient = linkHttpClient;
        this.request = linkMicRequest;
    }

    @Override
    public final Object invoke(Object o) {
        ResponseWrapper5 baseResponse = (ResponseWrapper5) o;
        LinkMicResponse linkMicResponse = this.response;
        LinkHttpClient linkHttpClient = this.httpClient;
        LinkMicRequest linkMicRequest = this.request;
        try {
            // extraFields holds has_more and now as strings; for example, hasMore false and now
            // 1700 give {has_more=false, now=1700}.
            Extra extra = baseResponse.extra;
            HashMap<String, String> map = new HashMap<>();
            map.put("has_more", String.valueOf(extra.hasMore));
            map.put("now", String.valueOf(extra.now));
            linkMicResponse.extraFields = map;
            // The log id is copied unchanged here, unlike the error path, which turns a null id
            // into an empty string.
            linkMicResponse.logId = baseResponse.logId;
            // ResponseBodyReader fills the body and SendRequestFailureMapper fills the error. Both
            // write to the same LinkMicResponse that is delivered below.
            ApiRespDispatcher.dispatch(baseResponse, null, new ResponseBodyReader(linkMicResponse), new SendRequestFailureMapper(linkHttpClient, linkMicRequest, linkMicResponse, baseResponse));
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
        // Deliver the response, then close the callback.
        LinkMicResponseCallback linkMicResponseCallback = this.callback;
        LinkMicResponse linkMicResponse2 = this.response;
        // If deliver throws, the callback is closed with that exception and the exception is
        // rethrown. The final close runs only after a successful delivery.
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
