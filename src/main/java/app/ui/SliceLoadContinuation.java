/*
 * Continuation frame for FilteredAssetPool.getOrLoadSlice that keeps a SliceRequest, a SliceLock
 * and two other fields between resumptions. Each resumption saves the incoming value and re-enters
 * the pool.
 */
package app.ui;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.autopick.component.pool.FilteredAssetPool", f = "FilteredAssetPool.kt", l = {254, 161, 267, 267}, m = "getOrLoadSlice")
public final class SliceLoadContinuation extends SuspendContinuationImpl {
    public SliceRequest value;
    public Object L$1;
    public Object L$2;
    public SliceLock L$3;
    public Object result;
    public int resultState;
    public final FilteredAssetPool pool;

    public SliceLoadContinuation(FilteredAssetPool pool, Continuation<? super SliceLoadContinuation> continuation) {
        super(continuation);
        this.pool = pool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FilteredAssetPool@8672.getOrLoadSlice$1");
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // After setting the sign bit of resultState, passes a null request with itself and returns
        // the pool's result inside a trace section.
        Object orLoadSlice = pool.getOrLoadSlice(null, (Continuation) this);
        TraceSection.end("FilteredAssetPool@8672.getOrLoadSlice$1");
        return orLoadSlice;
    }
}
