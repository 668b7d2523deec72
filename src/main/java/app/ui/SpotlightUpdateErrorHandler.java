/*
 * Error consumer for a spotlight update: it wraps the received Throwable in a failed Result and
 * resumes the stored continuation with it, inside a trace section labelled for this step.
 */
package app.ui;

import webcast.api.sub.SpotlightResponse;

public final class SpotlightUpdateErrorHandler<T> implements Consumer2 {
    public final ResumeCallback<SpotlightResponse.ResponseData> continuation;

    public SpotlightUpdateErrorHandler(CancellableResumeCallback continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscriptionSpotlightFragment@e756.updateSpotlight$3$2");
        Throwable throwable = (Throwable) o;
        ResumeCallback<SpotlightResponse.ResponseData> continuation = this.continuation;
        // No response data is produced on this path; only the failure reaches the continuation.
        ResultFailure result = new ResultFailure(throwable);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        TraceLogger.end(
                "SubscriptionSpotlightFragment@e756.updateSpotlight$3$2");
    }
}
