/*
 * Holds the resumable state of a suspended paginated history request on a
 * SeriesHistorySubPageViewModel. When the awaited work completes, invokeSuspend receives its
 * outcome and hands control back to the view model's fetchPage, passing this object as the last
 * argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.model.MyListSceneEnum;
import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistorySubPageViewModel;

/** @see [SeriesHistorySubPageViewModel] line 129 */
@SuspendDebugInfo(lineNumber = 129, methodName = "requestDataWithPagination", fileName = "SeriesHistorySubPageViewModel.kt", className = "com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistorySubPageViewModel")
public final class SeriesHistoryPagingState extends SuspendContinuationImpl {
    public boolean isRefresh;
    public MyListSceneEnum scene;
    public Object result;
    public int labelBits;
    public final SeriesHistorySubPageViewModel viewModel;

    public SeriesHistoryPagingState(SeriesHistorySubPageViewModel owner, ResumeHandle<? super SeriesHistoryPagingState> completion) { super((ResumeHandle) completion); viewModel = owner; }
    @Override
    public final Object invokeSuspend(Object value) { TraceLogger.begin("SeriesHistorySubPageViewModel@3fd3.requestDataWithPagination$1"); this.result = value; this.labelBits |= Integer.MIN_VALUE; Object ret = viewModel.fetchPage(null, false, this); TraceLogger.end("SeriesHistorySubPageViewModel@3fd3.requestDataWithPagination$1"); return ret; }
}
