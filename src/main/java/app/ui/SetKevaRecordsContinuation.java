/*
 * Holds resume state for ShareListCache.setKevaRecordsIntoCacheMap. invokeSuspend stores the
 * result it is resumed with, marks label, calls that method again with this object, and returns
 * whatever it returns, all inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.share.order.psp.ShareRecordKevaHelper", f = "SmartSortStoreShareRecordHelper.kt", l = {147}, m = "setKevaRecordsIntoCacheMap")
public final class SetKevaRecordsContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final ShareListCache this$0;

    public SetKevaRecordsContinuation(ShareListCache shareListCache, CoroutineContinuation<? super SetKevaRecordsContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = shareListCache;
    }

    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ShareRecordKevaHelper@cfe0.setKevaRecordsIntoCacheMap$1");
        this.result = obj;
        // Sets the sign bit of label while leaving its lower bits unchanged; for example, 1
        // becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.setKevaRecordsIntoCacheMap(this);
        TraceSection.end("ShareRecordKevaHelper@cfe0.setKevaRecordsIntoCacheMap$1");
        return outcome;
    }
}
