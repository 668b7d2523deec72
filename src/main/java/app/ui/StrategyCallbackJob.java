/*
 * Suspend job that turns a finished task's output into an ExtrasHolder and hands it to a caller's
 * callback. create copies the callback and output into a new instance, and invoke creates one and
 * runs it at once. invokeSuspend fills the holder from the output, calls the callback once and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Packet;
import com.bytedance.android.starship.engine.graph.foundation.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.android.starship.strategy.graph.StrategyGraphContainer$registerStrategyCallback$job$1$1$2",
        f = "StrategyGraphContainer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class StrategyCallbackJob extends SuspendLambda implements Function2 {
    public final Function1<ExtrasHolder, Unit> callback;
    public final Task.Output output;

    public StrategyCallbackJob(Function1<? super ExtrasHolder, Unit> callback, Task.Output output, Continuation<? super StrategyCallbackJob> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<ExtrasHolder, Unit>) callback;
        this.output = output;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new StrategyCallbackJob(this.callback, this.output, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StrategyCallbackJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StrategyGraphContainer@a2bb.registerStrategyCallback$job$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so the callback never receives a failure result.
        ResultKt.throwOnFailure($result);
        Function1<ExtrasHolder, Unit> function = this.callback;
        ExtrasHolder holder = new ExtrasHolder();
        Task.Output output = this.output;
        // Only the first packet's data is passed on; with no packets the data is null.
        Packet packet = ListUtils17.firstOrNull(output.packets);
        holder.data = packet != null ? packet.data : null;
        holder.extra = output.extra;
        Throwable error = output.error;
        holder.errorMessage = error != null ? error.getMessage() : null;
        holder.traceId = output.traceId;
        holder.deliveryId = output.deliveryId;
        // enabled depends only on data. For example, an output with an error whose first packet
        // still has non-null data reports enabled true.
        holder.enabled = holder.data != null;
        function.invoke(holder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StrategyGraphContainer@a2bb.registerStrategyCallback$job$1$1$2");
        return unit;
    }
}
