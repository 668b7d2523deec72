/*
 * Resumption object for the repository's submitTask suspend method. It has room for two untyped
 * references, an AliveTaskState, an AliveTaskJob and one int. invokeSuspend stores the awaited
 * result, flags the label and re-enters submitTask, which restores its locals from these fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl;

/* compiled from: MixStudioStatusRepoImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl", f = "MixStudioStatusRepoImpl.kt", l = {299, 311}, m = "startAliveTask")
public final class StartAliveTaskContinuation extends SuspendContinuationImpl {
    // These are locals that submitTask keeps across suspension; their order and meaning are set by
    // that method.
    public Object L$0;
    public Object L$1;
    public AliveTaskState L$2;
    public AliveTaskJob L$3;
    public int I$0;
    public Object result;
    public int label;
    public final MixStudioStatusRepoImpl repo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioStatusRepoImpl@50f0.startAliveTask$1");
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The nulls and the zero are not read on re-entry.
        Object objSubmitTask = this.repo.submitTask(null, null, null, null, 0, this);
        TraceLogger.end("MixStudioStatusRepoImpl@50f0.startAliveTask$1");
        return objSubmitTask;
    }

    public StartAliveTaskContinuation(MixStudioStatusRepoImpl mixStudioStatusRepoImpl, Continuation<? super StartAliveTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = mixStudioStatusRepoImpl;
    }
}
