/*
 * Coroutine block that runs one message send through the host pipeline. When invoked, it logs the
 * attempt, executes the pipeline with the captured MessageFilter7 and then reports a SEND_MSG
 * metric. invoke clones the block through create for the given continuation and runs it with Unit,
 * returning Unit once the pipeline completes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

public final class SendMessageAction3 extends SuspendLambdaBase implements Function2 {
    public final DefaultIMUseCaseCenter center;
    public final MessageFilter7 filter;

    public SendMessageAction3(DefaultIMUseCaseCenter useCaseCenter, MessageFilter7 messageFilter, CoroutineContinuation<? super SendMessageAction3> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.center = useCaseCenter;
        this.filter = messageFilter;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SendMessageAction3(this.center, this.filter, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.sendMessage$2");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        ImLogger3.log(this.center.client.getLogger(), "IMUseCaseCenter", "sendMessage with pipeline", 4);
        // The metric report sits in finally, so SEND_MSG is recorded even when the pipeline
        // throws, and the exception still reaches the caller.
        try {
            this.center.host.getPipeline().execute(this.filter);
        } finally {
            this.center.client.getSyncState().getMetrics().getTracker().report(MetricType.SEND_MSG);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultIMUseCaseCenter@568c.sendMessage$2");
        return unit;
    }
}
