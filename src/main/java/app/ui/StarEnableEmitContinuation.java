/*
 * Continuation for the emit step of the star action's enable mapping; on resume it stores the
 * result and calls a NoticeFilterCollector's emit again with itself.
 */
package app.ui;

@CoroutineMetadata(c = "detailpage.actions.StarActionKt$updateEnable$1$invokeSuspend$$inlined$map$1$2", f = "StarAction.kt", l = {223}, m = "emit")
public final class StarEnableEmitContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final NoticeFilterCollector collector;
    public StarEnableEmitContinuation(NoticeFilterCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit tells emit that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
