/*
 * Continuation state for MuteManager.setMuteDuration. It holds the saved duration, the resumed
 * result and the label, and on resumption it re-enters that method with itself as the
 * continuation.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.usermanage.MuteManager", f = "MuteManager.kt", l = 177, m = "setMuteDuration")
public final class SetMuteDurationContinuation extends SuspendContinuationImpl {
    public MuteDuration duration;
    public Object result;
    public int label;
    public final MuteManager manager;

    public SetMuteDurationContinuation(MuteManager muteManager, Continuation<? super SetMuteDurationContinuation> continuation) {
        super(continuation);
        this.manager = muteManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MuteManager@8a97.setMuteDuration$1");
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the re-entered method
        // reuses this object instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.setMuteDuration(null, null, this);
        TraceLogger.end("MuteManager@8a97.setMuteDuration$1");
        return outcome;
    }
}
