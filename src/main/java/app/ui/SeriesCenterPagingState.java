/*
 * Holds the resumable state of a suspended paginated request on a
 * SeriesCenteSubPageAssemViewModel. When the awaited work completes, invokeSuspend receives its
 * outcome and hands control back to the view model's loadPage, passing this object as the last
 * argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenteSubPageAssemViewModel;

/** @see [SeriesCenteSubPageAssemViewModel] line 119 */
@SuspendDebugInfo(lineNumber = 119, methodName = "requestDataWithPagination", fileName = "SeriesCenteSubPageAssemViewModel.kt", className = "com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenteSubPageAssemViewModel")
public final class SeriesCenterPagingState extends SuspendContinuationImpl {
    public boolean isRefresh;
    public Object state;
    public Object result;
    public int labelBits;
    public final SeriesCenteSubPageAssemViewModel viewModel;

    public SeriesCenterPagingState(SeriesCenteSubPageAssemViewModel owner, ResumeHandle<? super SeriesCenterPagingState> completion) { super((ResumeHandle) completion); viewModel = owner; }
    @Override
    public final Object invokeSuspend(Object value) { TraceLogger.begin("SeriesCenteSubPageAssemViewModel@54be.requestDataWithPagination$1"); this.result = value; this.labelBits |= Integer.MIN_VALUE; Object ret = viewModel.loadPage(null, false, this); TraceLogger.end("SeriesCenteSubPageAssemViewModel@54be.requestDataWithPagination$1"); return ret; }
}
