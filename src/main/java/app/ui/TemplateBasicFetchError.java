/*
 * Handles failure of the basic template-list request. It resumes the waiting coroutine with null,
 * shows an error toast using the request's context, and reports the failure with the elapsed time
 * through the V2 reporter.
 */
package app.ui;

import android.content.Context;

import webcast.api.sub.TemplateListData;

public final class TemplateBasicFetchError<T> implements Consumer2 {
    public final ResumeCallback<TemplateListData> continuation;
    public final ResubscribeFetcher fetcher;
    public final long startTime;

    public TemplateBasicFetchError(long startTime, ResubscribeFetcher fetcher, CancellableResumeCallback continuation) {
        this.continuation = continuation;
        this.fetcher = fetcher;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeTemplateFetchRepo@8722.fetchTemplateBasic$2$2");
        Throwable throwable = (Throwable) o;
        ResumeCallback<TemplateListData> cont = this.continuation;
        Result2.constructor_impl(null);
        // Resuming comes first, so the caller sees a null result before the toast and the report
        // run.
        cont.resumeWith(null);

        // Unlike the PGC variant, there is no host-context fallback. The request's own context is
        // passed as is, and it is null when the request was built with mask bit 512.
        Context ctx = this.fetcher.request.context;
        ErrorToaster.showErrorSafe(ctx, throwable);

        long elapsed = System.currentTimeMillis() - this.startTime;
        TplFailureLogData logData = ResubscribeFetcher.buildLog(
            fetcher, elapsed, null, throwable, 2
        );
        fetcher.listFetcher.getClass();
        SubscribeTplReporterV2.reportTplFailure(logData);
        TraceLogger.end("SubscribeTemplateFetchRepo@8722.fetchTemplateBasic$2$2");
    }
}
