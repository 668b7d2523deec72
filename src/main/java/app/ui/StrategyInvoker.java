/*
 * Evaluates an expression against named parameters through ExpressParser and returns whatever the
 * evaluation yields.
 */
package app.ui;

import java.util.Map;

public final class StrategyInvoker {
    public static final StrategyInvoker INSTANCE = new StrategyInvoker();

    public static final Object invoke(String strategyName, String expression, Map<String, ? extends Object> params) {
        try {
            return ExpressParser.evaluate(expression, params);
        } catch (ExpressionException e) {
            EpiLogger.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("execute failed strategyName = ")
                    .append(strategyName)
                    .append(" error is ")
                    .append(e.getMessage())));
            return false;
        }
    }
}
