/*
 * Resume point for the checker's getTipOrNull suspend call. It stores each resumed value in
 * result, sets label's sign bit, and calls getTipOrNull again with itself as the continuation. The
 * contact, message and session fields are not read or written here.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.minis.share.ShareCheckEligibilityManager", f = "ShareCheckEligibilityManager.kt", l = {109}, m = "getTipOrNull")
public final class ShareTipContinuation extends SuspendContinuationImpl {

    public Object contact;
    public Object message;
    public Object session;
    public Object result;
    public int label;
    public final ContactRestrictionChecker checker;

    public ShareTipContinuation(
            final ContactRestrictionChecker checker,
            Continuation<? super ShareTipContinuation> completion) {
        super(completion);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShareCheckEligibilityManager@2acc.getTipOrNull$1");
        this.result = obj;
        // For example, a label of 1 becomes -2147483647 once this bit is set.
        this.label |= Integer.MIN_VALUE;
        // The first argument is always null, so this object is the only input that varies.
        Object objGetTipOrNull = this.checker.getTipOrNull(null, this);
        TraceLogger.end("ShareCheckEligibilityManager@2acc.getTipOrNull$1");
        return objGetTipOrNull;
    }
}
