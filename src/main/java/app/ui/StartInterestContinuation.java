/*
 * Coroutine continuation for EcVideoGuideAssem.startInterest that holds the saved locals, counters
 * and resume label the suspend function needs across its suspension points.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem;

@StateMachineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem", f = "EcVideoGuideAssem.kt", l = {995, 424, 1031, 530, 530}, m = "startInterest")
public final class StartInterestContinuation extends SuspendContinuationImpl {
    public final EcVideoGuideAssem assem;
    public int index;
    public int label;
    public int step;

    public Object first;
    public Object fourth;
    public int count;
    public Object fifth;
    public Object second;
    public Object result;
    public Object third;

    public StartInterestContinuation(EcVideoGuideAssem ecVideoGuideAssem, Continuation<? super StartInterestContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = ecVideoGuideAssem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcVideoGuideAssem@5df3.startInterest$1");
        // Stores the value delivered on resume so that startInterestSuspend can read it when it
        // continues.
        this.result = obj;
        // Setting the sign bit of label marks this continuation as already in use, so
        // startInterestSuspend resumes it rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object startInterestSuspend = this.assem.startInterestSuspend(this);
        TraceLogger.end("EcVideoGuideAssem@5df3.startInterest$1");
        return startInterestSuspend;
    }
}
