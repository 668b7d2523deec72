/*
 * Continuation for the suspending step that stores a newly selected list. Its fields keep the new
 * list, the selected list, a spilled value and the last result between suspensions, and resuming
 * re-enters component.onMaterialsSelected with this same object.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.OnThisDayTemplateComponent", f = "OnThisDayTemplateComponent.kt", l = {707}, m = "storeNewSelectedList")
public final class StoreNewSelectedListContinuation extends SuspendContinuationImpl {

    public final CelebrationTemplateApply component;
    public Object newList;
    public Object selectedList;
    public Object spilledValue;
    public int label;
    public Object result;

    public StoreNewSelectedListContinuation(CelebrationTemplateApply component, Continuation<? super StoreNewSelectedListContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayTemplateComponent@dac0.storeNewSelectedList$1");
        this.result = obj;
        // ORing in the sign bit keeps the resume point in the low bits; a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is a literal; the saved state reaches the callee through this
        // continuation.
        Object result = component.onMaterialsSelected(null, this);
        TraceLogger.end("OnThisDayTemplateComponent@dac0.storeNewSelectedList$1");
        return result;
    }
}
