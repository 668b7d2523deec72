/*
 * Coroutine body that runs each configured stability strategy through StarshipWrapper2.runStrategy
 * in list order, timing each one in wall-clock milliseconds and reporting its name, cost and
 * returned payload. The loop runs synchronously with no suspension point. Afterwards the
 * reporter's running flag is cleared and Unit is returned.
 */
package app.ui;

import com.bytedance.android.starship.strategy.option.StrategyStabilityConfig;
import com.bytedance.android.starship.wrapper.StarshipWrapper2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.android.starship.strategy.option.StrategyStabilityOption$trigger$2", f = "StrategyStabilityOption.kt", l = {}, m = "invokeSuspend")
public final class StrategyStabilityRunner extends BaseSuspendLambda implements Function2 {
    public StrategyStabilityRunner(CoroutineContinuation<? super StrategyStabilityRunner> $completion) {
        super(2, (CoroutineContinuation) $completion);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object v, CoroutineContinuation<?> continuation) {
        // The value argument is ignored; only the continuation is kept.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StrategyStabilityRunner((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineContinuation continuation = (CoroutineContinuation) p2;
        // Builds a new instance and runs its body at once; p1 is unused.
        return new StrategyStabilityRunner(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StrategyStabilityOption@d9ff.trigger$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure($result);
        // Forces the reporter's lazy config before any strategy runs; its value is unused here.
        StarshipStrategyReporter.configLazy.getValue();
        try {
            for (StrategyStabilityConfig strategyConfig : (List<StrategyStabilityConfig>) StrategyStabilityConfigs.lazyValue.getValue()) {
                long startTime = System.currentTimeMillis();
                String payload = StarshipWrapper2.runStrategy(0, strategyConfig.getName(), strategyConfig.getParams(), strategyConfig.getOption());
                long costTime = System.currentTimeMillis() - startTime;
                StarshipStrategyReporter.reportStrategyRun(costTime, strategyConfig.getName(), payload);
            }
        } catch (Exception e) {
        }
        // Reached after the loop finishes or an Exception stops it.
        StarshipStrategyReporter.running.set(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StrategyStabilityOption@d9ff.trigger$2");
        return unit;
    }
}
