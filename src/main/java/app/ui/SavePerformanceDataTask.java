/*
 * Persists a map of performance values under the key "live_performance_data" through
 * PersistUtils.saveMap, inside a trace section. Each invoke goes through create, which builds a
 * new instance holding the same map reference. The map is therefore read when the body runs, not
 * when the task is made.
 */
package app.ui;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.PerformanceManagerImpl$savePerformanceData$1$1", f = "PerformanceManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class SavePerformanceDataTask extends SuspendLambda implements Function2 {

    // A shared map reference: changes made to the map before the body runs are what get saved.
    public final Map<String, String> $data;


    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PerformanceManagerImpl@9c39.savePerformanceData$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with an exception, it is rethrown here and nothing is
        // saved.
        ResultKt.throwOnFailure(obj);
        // Exceptions from saveMap are not caught here and propagate out of the coroutine.
        PersistUtils.saveMap(this.$data, "live_performance_data");
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PerformanceManagerImpl@9c39.savePerformanceData$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SavePerformanceDataTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SavePerformanceDataTask(Map<String, String> map, Continuation<? super SavePerformanceDataTask> continuation) {
        // Arity 2 matches Function2: an ignored first argument plus the continuation.
        super(2, (Continuation) continuation);
        this.$data = map;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SavePerformanceDataTask(this.$data, (Continuation) continuation);
    }
}
