/*
 * Continuation object for the paginated request of the series-center view model. On resume, it
 * stores the value, sets the sign bit of label, and calls loadPage with a null first argument,
 * false and itself, returning whatever loadPage returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssemViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssemViewModel", f = "SeriesCenterMainPageAssemViewModel.kt", l = {184}, m = "requestDataWithPagination")
public final class SeriesCenterPaginationContinuation extends ContinuationImpl {
    public Object L$0;
    public boolean Z$0;
    // Step number of the call. With the sign bit set, a label of 0 becomes Integer.MIN_VALUE,
    // while the low bits still hold 0.
    public int label;
    public Object result;
    public final SeriesCenterMainPageAssemViewModel this$0;

    public SeriesCenterPaginationContinuation(SeriesCenterMainPageAssemViewModel seriesCenterMainPageAssemViewModel, Continuation<? super SeriesCenterPaginationContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesCenterMainPageAssemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SeriesCenterMainPageAssemViewModel@b1e8.requestDataWithPagination$1");
        // Written before loadPage is called, so result already holds the resume value while
        // loadPage runs.
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object loadPage = this.this$0.loadPage(null, false, this);
        TraceSection.end("SeriesCenterMainPageAssemViewModel@b1e8.requestDataWithPagination$1");
        return loadPage;
    }
}
