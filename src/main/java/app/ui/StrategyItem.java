/*
 * Base class for strategy items. Each item combines a ValueParser with a type string and an
 * abstract apply step that receives a parsed value and a data channel, and it also holds an
 * optional callback and an evaluator.
 */
package app.ui;

public abstract class StrategyItem<T> {

    /**
     * The only mutable field; the others are fixed at construction.
     */
    public T value;
    public final app.ui.StrategyCallback3 callback;
    public final app.ui.StrategyEvaluator2 evaluator;
    public final app.ui.ValueParser<T> parser;

    public abstract void apply(T t, com.bytedance.ies.sdk.datachannel.DataChannel dataChannel);

    public abstract java.lang.String getType();

    public StrategyItem(app.ui.ValueParser<T> valueParser, app.ui.StrategyCallback3 strategyCallback3, app.ui.StrategyEvaluator2 strategyEvaluator2) {
        this.parser = valueParser;
        this.callback = strategyCallback3;
        this.evaluator = strategyEvaluator2;
    }

    /**
     * Returns false for every value unless a subclass overrides it, as all the items shown here
     * do.
     */
    public boolean shouldApply(T t) {
        return false;
    }
}
