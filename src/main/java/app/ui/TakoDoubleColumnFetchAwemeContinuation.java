/*
 * Continuation for the suspending fetchAweme on TakoDoubleColumnVideoShareVM. Each resume stores
 * the delivered result and flags label. It then calls fetchAweme again with null and itself,
 * returning that call's outcome unchanged, and the call sits between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoShareVM;

/**
 * Coroutine continuation for {@code fetchAweme} in {@code TakoDoubleColumnVideoShareVM}.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoShareVM", f = "TakoDoubleColumnVideoShareVM.kt", l = 130, m = "fetchAweme")
public final class TakoDoubleColumnFetchAwemeContinuation extends SuspendContinuationImpl {

    /**
     * Holds a local value kept across a suspension.
     */
    public Object spilledLocal;
    public Object result;
    public int label;

    public final TakoDoubleColumnVideoShareVM viewModel;

    public TakoDoubleColumnFetchAwemeContinuation(TakoDoubleColumnVideoShareVM viewModel, CoroutineContinuation<? super TakoDoubleColumnFetchAwemeContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoDoubleColumnVideoShareVM@381b.fetchAweme$1");
        result = obj;
        // Setting Integer.MIN_VALUE turns on bit 31 only, so a label of 2 becomes 0x80000002 and
        // its low bits stay unchanged.
        label |= Integer.MIN_VALUE;
        Object outcome = viewModel.fetchAweme(null, this);
        TraceLogger.end("TakoDoubleColumnVideoShareVM@381b.fetchAweme$1");
        return outcome;
    }
}
