/*
 * Continuation object for the view model's suspending onLoadMore. When resumed, it stores the
 * incoming result, flags itself as a resumption, and calls onLoadMore again with itself, all
 * inside one trace section. This lets the function continue from the state saved in this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.sysnotice.vm.SystemNotificationListViewModel;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.notification.sysnotice.vm.SystemNotificationListViewModel", f = "SystemNotificationListViewModel.kt", l = 129, m = "onLoadMore")
public final class SystemNoticeLoadMoreContinuation extends SuspendContinuationImpl {
    public Object result;

    public int labelIndex;

    public final SystemNotificationListViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SystemNotificationListViewModel@79a3.onLoadMore$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so that onLoadMore picks up this
        // object instead of starting over with a new one.
        this.labelIndex |= Integer.MIN_VALUE;
        // Whatever onLoadMore returns, including a suspension marker, is passed straight back to
        // the caller after the trace section closes.
        Object onLoadMore = this.viewModel.onLoadMore(null, this);
        TraceLogger.end("SystemNotificationListViewModel@79a3.onLoadMore$1");
        return onLoadMore;
    }

    public SystemNoticeLoadMoreContinuation(SystemNotificationListViewModel systemNotificationListViewModel, CoroutineContinuation<? super SystemNoticeLoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = systemNotificationListViewModel;
    }
}
