/*
 * Same bridge as SpotlightUpdateConsumer under its own trace label: accept unwraps the data of the
 * incoming BaseResponse and resumes the stored continuation with it.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import webcast.api.sub.SpotlightResponse;

public final class SpotlightUpdateV2Consumer<T> implements Consumer2 {
    public final Continuation<SpotlightResponse.ResponseData> continuation;

    public SpotlightUpdateV2Consumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SubscriptionSpotlightFragment@e756.updateSpotlightV2$3$1");
        // A null data field is passed to resumeWith unchanged; each accept call resumes the
        // continuation once.
        Object data = ((BaseResponse)value).data;
        Result2.constructor_impl(data);
        this.continuation.resumeWith(data);
        TraceLogger.end("SubscriptionSpotlightFragment@e756.updateSpotlightV2$3$1");
    }
}
