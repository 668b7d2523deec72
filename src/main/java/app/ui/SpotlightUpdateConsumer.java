/*
 * Bridges a callback-style response into a coroutine: accept takes the data field of the incoming
 * BaseResponse and resumes the stored continuation with it.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import webcast.api.sub.SpotlightResponse;

public final class SpotlightUpdateConsumer<T> implements Consumer2 {
    public final Continuation<SpotlightResponse.ResponseData> continuation;

    public SpotlightUpdateConsumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SubscriptionSpotlightFragment@e756.updateSpotlight$3$1");
        // The value is cast to BaseResponse without a check, so any other type throws
        // ClassCastException before the continuation is resumed.
        Object data = ((BaseResponse)value).data;
        Result2.constructor_impl(data);
        this.continuation.resumeWith(data);
        TraceLogger.end("SubscriptionSpotlightFragment@e756.updateSpotlight$3$1");
    }
}
