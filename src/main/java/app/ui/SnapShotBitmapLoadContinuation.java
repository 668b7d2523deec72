/*
 * Holds the resume state of a suspended loadBitmapFromAppDir call on EffectSnapshotManager and
 * re-enters that method when the coroutine resumes.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.ECSuggestPageSnapShotManager", f = "ECSuggestPageSnapShotManager.kt", l = 65, m = "loadBitmapFromAppDir")
public final class SnapShotBitmapLoadContinuation extends SuspendContinuationImpl {
    public final EffectSnapshotManager manager;
    public Object result;
    public int label;

    public SnapShotBitmapLoadContinuation(EffectSnapshotManager manager, Continuation<? super SnapShotBitmapLoadContinuation> $completion) {
        super((Continuation) $completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("ECSuggestPageSnapShotManager@616.loadBitmapFromAppDir$1");
        // The resumed value is kept in result, where the resumed method reads it by the usual
        // Kotlin coroutine convention.
        this.result = $result;
        // Setting the sign bit of label marks the call as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        $result = this.manager.loadBitmapFromAppDir(null, false, this);
        TraceSection.end("ECSuggestPageSnapShotManager@616.loadBitmapFromAppDir$1");
        return $result;
    }
}
