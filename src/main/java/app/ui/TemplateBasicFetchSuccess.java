/*
 * Handles success of the basic template-list request. It resumes the waiting coroutine with the
 * response data, then logs the template list with the elapsed time through the V2 reporter. It
 * does not check the list, update callback data or write the cache.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.List;

import webcast.api.sub.TemplateInfo;
import webcast.api.sub.TemplateListData;

public final class TemplateBasicFetchSuccess<T> implements Consumer2 {
    public final ResumeCallback<TemplateListData> continuation;
    public final long startTime;
    public final ResubscribeFetcher fetcher;

    public TemplateBasicFetchSuccess(long startTime, ResubscribeFetcher fetcher, CancellableResumeCallback continuation) {
        this.continuation = continuation;
        this.startTime = startTime;
        this.fetcher = fetcher;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeTemplateFetchRepo@8722.fetchTemplateBasic$2$1");
        BaseResponse response = (BaseResponse) o;
        ResumeCallback<TemplateListData> cont = this.continuation;
        Object resultValue = response.data;
        Result2.constructor_impl(resultValue);
        // The caller receives the data before the log entry is built.
        cont.resumeWith(resultValue);

        long elapsed = System.currentTimeMillis() - this.startTime;
        // The list is taken straight from the response with no conversion. The plan-change choice
        // made by the full handler does not apply here.
        List<TemplateInfo> templates = ((TemplateListData) response.data).templateList;

        TplFailureLogData logData = ResubscribeFetcher.buildLog(
            fetcher, elapsed, templates, null, 4
        );
        fetcher.listFetcher.getClass();
        SubscribeTplReporterV2.report(logData);
        TraceLogger.end("SubscribeTemplateFetchRepo@8722.fetchTemplateBasic$2$1");
    }
}
