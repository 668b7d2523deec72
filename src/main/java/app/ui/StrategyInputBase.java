/*
 * Abstract base for strategy inputs, typed by a subclass of AbsStrategyInputConfig. It keeps the
 * parameter provider, the performance load info provider and the value provider passed to its
 * constructor in final fields, set once, for subclasses to use.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.strategy.model.AbsStrategyInputConfig;

public abstract class StrategyInputBase<INPUT_PARAMS extends AbsStrategyInputConfig> {

    public final StrategyParamProvider context;

    public final PerfLoadInfoProvider perfInfoProvider;

    public final ValueProvider9 valueProvider;

    public StrategyInputBase(
            StrategyParamProvider strategyParamProvider,
            PerfLoadInfoProvider perfLoadInfoProvider,
            ValueProvider9 valueProvider
    ) {
        this.context = strategyParamProvider;
        this.perfInfoProvider = perfLoadInfoProvider;
        this.valueProvider = valueProvider;
    }
}
