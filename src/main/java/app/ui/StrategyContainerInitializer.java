/*
 * Get-or-create function that returns a non-null existing manager unchanged. For null, it creates
 * a StrategyManager2 on a new StrategyScheduler, passes it to the stored initializer and then
 * returns it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StrategyContainerInitializer extends Lambda implements Function1 {
    public final Function1<StrategyManager2, Unit> initializer;

    public StrategyContainerInitializer(ContainerTraceCallback callback) {
        super(1);
        this.initializer = callback;
    }

    @Override
    public final Object invoke(Object existing) {
        if (existing == null) {
            existing = new StrategyManager2(new StrategyScheduler());
            ((Function1) this.initializer).invoke(existing);
        }
        return existing;
    }
}
