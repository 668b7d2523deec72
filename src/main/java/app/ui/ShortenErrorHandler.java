/*
 * Maps a url-shortening error to a replacement value. It records the failure as TTNetErrorData
 * JSON in a shared box and stores the unshortened urls as the fallback. It also sets an error type
 * of 2 for a timeout and 1 otherwise.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.share.model.TTNetErrorData;

import java.util.Map;
import java.util.concurrent.TimeoutException;

public final class ShortenErrorHandler<T, R> implements RxFunction {
    public final ValueBox<String> jsonRef;
    public final ValueBox<String> fallbackRef;
    public final String $shortenedUrls;
    public final IntHolder errorTypeRef;
    public final int retryCount;

    public ShortenErrorHandler(ValueBox<String> valueBox, ValueBox<String> fallbackBox, String str, IntHolder intHolder, int i) {
        this.jsonRef = valueBox;
        this.fallbackRef = fallbackBox;
        this.$shortenedUrls = str;
        this.errorTypeRef = intHolder;
        this.retryCount = i;
    }

    /**
     * Also stamps ChannelOrder.lastUpdateTime on each error it handles.
     */
    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Map<String, ShortenCacheEntry> cache = ChannelOrder.shortenCache;
        ChannelOrder.lastUpdateTime = System.currentTimeMillis();
        ValueBox<String> valueBox = this.jsonRef;
        Gson gson = GsonProviderHolder.getGson().getGson();
        String reason;
        // The reason is "timeout" for a TimeoutException, otherwise the cause's toString, or ""
        // when there is no cause. The message goes into TTNetErrorData separately.
        if (th instanceof TimeoutException) {
            reason = "timeout";
        } else if (th != null) {
            Throwable cause = th.getCause();
            if (cause != null) {
                reason = cause.toString();
                if (reason == null) {
                    reason = "";
                }
            } else {
                reason = "";
            }
        } else {
            reason = "";
        }
        String message = th.getMessage();
        valueBox.element = GsonProtectorUtils.toJson(gson, new TTNetErrorData(reason, message));
        // fallbackRef always receives the original urls. The return value depends on the retry
        // policy: when shouldRetry(retryCount) is false the fallback text is returned, otherwise
        // an empty string.
        String fallback = (String) (this.fallbackRef.element = this.$shortenedUrls);
        this.errorTypeRef.element = th instanceof TimeoutException ? 2 : 1;
        if (!ShortenPolicy.shouldRetry(this.retryCount)) {
            return fallback;
        }
        return "";
    }
}
