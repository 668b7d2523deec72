/*
 * Holds the suspension state for saveUserList and resumes it. On resume it records the result and
 * re-enters saveUserList, passing itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.storage.spi.InternalServiceImpl", f = "InternalServiceImpl.kt", l = {21, 21}, m = "saveUserList")
public final class SaveUserListContinuation extends ContinuationImpl2 {
    // Two slots keep a SaveUserListState and another value alive across suspension.
    public SaveUserListState L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final UserEligibilityCheckImpl this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InternalServiceImpl@a140.saveUserList$1");
        this.result = obj;
        // Sets the sign bit of label, following the Kotlin continuation convention for a resume.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever saveUserList returns, including the suspended marker.
        Object saveUserList = this.this$0.saveUserList(null, null, this);
        TraceLogger.end("InternalServiceImpl@a140.saveUserList$1");
        return saveUserList;
    }

    public SaveUserListContinuation(UserEligibilityCheckImpl internalServiceImpl, Continuation<? super SaveUserListContinuation> continuation) {
        super(continuation);
        this.this$0 = internalServiceImpl;
    }
}
