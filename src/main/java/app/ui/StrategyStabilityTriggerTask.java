/*
 * Coroutine body that starts strategy stability reporting when a flag allows it. When
 * StabilityFlagHolder's lazy flag is true, it sets StarshipStrategyReporter.started and forces the
 * reporter's config and tag lazies to be evaluated. When the flag is false, nothing changes.
 * invoke builds a new stateless instance from the continuation and runs invokeSuspend with Unit.
 * The body never suspends and always returns Unit after a successful result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.starship.strategy.option.StrategyStabilityOption$trigger$1", f = "StrategyStabilityOption.kt", l = {}, m = "invokeSuspend")
public final class StrategyStabilityTriggerTask extends SuspendLambda implements Function2 {

    public StrategyStabilityTriggerTask(Continuation<? super StrategyStabilityTriggerTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StrategyStabilityTriggerTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new StrategyStabilityTriggerTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StrategyStabilityOption@d9ff.trigger$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A false flag leaves the started flag and both lazies untouched.
        if ((Boolean) StabilityFlagHolder.flag.getValue()) {
            // Set before the lazies are touched, so started is already true while they are being
            // evaluated.
            StarshipStrategyReporter.started = true;
            StarshipStrategyReporter reporter = StarshipStrategyReporter.INSTANCE;
            reporter.getClass();
            // The returned values are discarded; these calls only force the config and tag to be
            // computed now rather than on first use.
            StarshipStrategyReporter.configLazy.getValue();
            ((Boolean) StarshipStrategyReporter.tagLazy.getValue()).booleanValue();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StrategyStabilityOption@d9ff.trigger$1");
        return unit;
    }
}
