package app.ui;

public final class TaskDispatcherStrategyExpFlag {
    /**
     * Wraps TaskDispatcherStrategyExp so callers read the setting through value.getValue().
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new TaskDispatcherStrategyExp());
}
