/*
 * Continuation that, when resumed, records its result, flags label and calls
 * ShareUserSource.getSuggestedUsersAndGroups again with itself, handing back that call's return
 * value between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.suggested.EditShareSuggestedDataSource", f = "EditShareSuggestedDataSource.kt", l = 91, m = "getSuggestedUsersAndGroups")
public final class SuggestedUsersAndGroupsContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final ShareUserSource source;

    public SuggestedUsersAndGroupsContinuation(ShareUserSource source, Continuation<? super SuggestedUsersAndGroupsContinuation> continuation) {
        this.source = source;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EditShareSuggestedDataSource@8e47.getSuggestedUsersAndGroups$1");
        this.result = (Object) result;
        // Setting the sign bit leaves the low bits intact: a label of 0 becomes 0x80000000, and
        // repeating the OR changes nothing further.
        this.label = (int) (this.label | 0x80000000);
        Object returnValue = source.getSuggestedUsersAndGroups(this);
        TraceLogger.end("EditShareSuggestedDataSource@8e47.getSuggestedUsersAndGroups$1");
        return returnValue;
    }
}
