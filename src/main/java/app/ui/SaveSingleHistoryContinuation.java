/*
 * Coroutine body that launches a save of one history entry as a separate coroutine. It takes the
 * stored holder and integer from its fields and starts a SaveHistoryCoroutine on the global scope
 * with the background dispatcher. Then it returns Unit without waiting for that coroutine. invoke
 * runs a copy built by create, and the work sits inside begin/end tracing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.history.AdWebHistoryManager$saveSingleHistoryOnCurrentAd$1$1", f = "AdWebHistoryManager.kt", l = {}, m = "invokeSuspend")
public final class SaveSingleHistoryContinuation extends SuspendLambda implements Function2 {
    // Passed on unchanged to the launched save coroutine.
    public final AdHistoryHolder historyHolder;
    // Integer handed to SaveHistoryCoroutine together with the holder.
    public final int value;

    public SaveSingleHistoryContinuation(AdHistoryHolder adHistoryHolder, int i, Continuation<? super SaveSingleHistoryContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.historyHolder = adHistoryHolder;
        this.value = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SaveSingleHistoryContinuation(this.historyHolder, this.value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdWebHistoryManager@40b0.saveSingleHistoryOnCurrentAd$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result throws here, so no save is launched.
        ResultUtils.throwOnFailure(obj);
        AdHistoryHolder holder = this.historyHolder;
        int i = this.value;
        // Saving runs as a separate coroutine on the background dispatcher
        CoroutineLaunchers.launch(AppCoroutineScope.GLOBAL, CoroutineDispatchers.BACKGROUND, null, new SaveHistoryCoroutine(holder, i, null), 2);
        // Returns without waiting for the launched save, so this body can finish before the save
        // does.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdWebHistoryManager@40b0.saveSingleHistoryOnCurrentAd$1$1");
        return unit;
    }
}
