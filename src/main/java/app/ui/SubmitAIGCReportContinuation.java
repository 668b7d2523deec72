/*
 * Resumption frame for the repository's submitAIGCReport suspend call. On resume, it stores the
 * value, flags label, and calls submitAIGCReport again with this frame, inside a trace section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetworkV2", f = "AIGCTaskNetworkV2.kt", l = 384, m = "submitAIGCReport")
public final class SubmitAIGCReportContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AigcTaskRepository aigcTaskRepository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceUtils.beginSection("AIGCTaskNetworkV2@705b.submitAIGCReport$1");
        this.result = obj;
        // The sign bit is set before re-entry, because the repository method reads label and
        // result from this frame.
        this.label |= Integer.MIN_VALUE;
        Object submitReport = this.aigcTaskRepository.submitAIGCReport(null, this);
        // Ends the section only on normal return; an exception skips this line.
        TraceUtils.endSection("AIGCTaskNetworkV2@705b.submitAIGCReport$1");
        return submitReport;
    }

    public SubmitAIGCReportContinuation(AigcTaskRepository repository, _03KS<? super SubmitAIGCReportContinuation> continuation) {
        super((_03KS) continuation);
        this.aigcTaskRepository = repository;
    }
}
