/*
 * Coroutine body that reports a search query and its result feeds through BannerHelper.report. Any
 * Exception from the report is caught, so a reporting failure does not fail the coroutine. The
 * helper, query and feed list are copied into each new instance made by create. The body does not
 * suspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.performance.metrics.SearchResultDataMonitor$report$1", f = "SearchResultDataMonitor.kt", l = {}, m = "invokeSuspend")
public final class SearchResultReportCoroutine extends SuspendLambda implements Function2 {
    // Touched only through getClass before the static report call. A null monitor therefore throws
    // NullPointerException, the catch below absorbs it, and nothing is reported.
    public final BannerHelper monitor;
    public final String query;
    public final List<SearchMixFeed> feeds;

    public SearchResultReportCoroutine(BannerHelper bannerHelper, String str, List<? extends SearchMixFeed> list, Continuation<? super SearchResultReportCoroutine> continuation) {
        super(2, continuation);
        this.monitor = bannerHelper;
        this.query = str;
        this.feeds = (List<SearchMixFeed>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchResultReportCoroutine(this.monitor, this.query, this.feeds, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SearchResultDataMonitor@230e.report$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            this.monitor.getClass();
            BannerHelper.report(this.query, this.feeds);
        } catch (Exception unused) {
            AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
            SearchDebugFlag searchDebugFlag = SearchDebugFlag.SEARCH_DEBUG_INFO;
            appContextHolder.getClass();
            searchDebugFlag.name();
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchResultDataMonitor@230e.report$1");
        return unit;
    }
}
