/*
 * Suspend block that reads the current value from the refresher's durationProvider and passes it
 * to an Integer callback. create puts the captured callback and StickerDurationRefresher on a new
 * continuation, and invoke builds that instance and runs invokeSuspend with Unit. invokeSuspend
 * makes one read and one callback call between TraceLogger begin and end markers, without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.sticker.core.duration.StickerDurationAutoRefresh$begin$1", f = "StickerDurationAutoRefresh.kt", l = {}, m = "invokeSuspend")
public final class StickerDurationRefreshTask extends SuspendLambda implements Function2 {
    public final Function1<Integer, Unit> $callback;
    public final StickerDurationRefresher this$0;

    public StickerDurationRefreshTask(Function1<? super Integer, Unit> function1, StickerDurationRefresher refresher, Continuation<? super StickerDurationRefreshTask> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function1<Integer, Unit>) function1;
        this.this$0 = refresher;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerDurationRefreshTask(this.$callback, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerDurationAutoRefresh@7d7d.begin$1");
        Object coroutine_suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown, so neither the provider nor the callback runs.
        ResultUtils.throwOnFailure(obj);
        // The provider is read when the block runs, not when it is created, so each run passes the
        // value at that moment. For example, a provider returning 15 leads to callback(15).
        this.$callback.invoke(this.this$0.durationProvider.invoke());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerDurationAutoRefresh@7d7d.begin$1");
        return unit;
    }
}
