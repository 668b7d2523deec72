/*
 * Fills a LinkMicResponse from a server response that reports an error. It logs the request
 * together with the value it is invoked with. It then builds a LinkMicError from the status code,
 * the RequestError's message, prompts and alert, and the extra JSON string. It also replaces
 * extraFields with the has_more and now values from the response extra.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.network.response.RequestError;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdk.model.LinkMicExtra;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendRequestFailureMapper extends LambdaBase implements Function1 {
    public final LinkHttpClient context;
    public final LinkMicRequest request;
    public final LinkMicResponse response;
    public final ResponseWrapper5<TypedInput> baseResponse;

    public SendRequestFailureMapper(LinkHttpClient linkHttpClient, LinkMicRequest linkMicRequest, LinkMicResponse linkMicResponse, ResponseWrapper5<TypedInput> responseWrapper5) {
        super(1);
        this.context = linkHttpClient;
        this.request = linkMicRequest;
        this.response = linkMicResponse;
        this.baseResponse = responseWrapper5;
    }

    @Override
    public final Object invoke(Object e) {
        LinkHttpClient linkHttpClient = this.context;
        LinkMicRequestContext linkMicALogger = linkHttpClient.logger;
        String str = linkHttpClient.tag;
        StringBuilder sb = new StringBuilder();
        sb.append("on sendRequest Error: ");
        sb.append(this.request);
        sb.append(", and error is ");
        sb.append(e);
        LinkMicALogger.eWithSource(linkMicALogger, str, sb.toString(), null, null);
        LinkMicResponse linkMicResponse = this.response;
        BaseResponse response = this.baseResponse;
        RequestError responseError = response.error;
        Extra extra = response.extra;
        // The extra is cast to LinkMicExtra to read its JSON string; a null string becomes empty
        // so LinkMicError gets non-null extra text.
        String str5 = ((LinkMicExtra) extra).extraJsonString;
        if (str5 == null) {
            str5 = "";
        }
        // The response's statusCode becomes the error code.
        linkMicResponse.error = new LinkMicError(response.statusCode, responseError.message, responseError.prompts, responseError.alert, str5);
        // When this runs after SendRequestSuccessHandler has set extraFields, this new map with
        // the same two keys replaces that one.
        HashMap<String, String> map = new HashMap<>();
        map.put("has_more", String.valueOf(extra.hasMore));
        map.put("now", String.valueOf(extra.now));
        linkMicResponse.extraFields = map;
        return Unit.INSTANCE;
    }
}
