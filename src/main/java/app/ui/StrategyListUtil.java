/*
 * Adds a strategy to the list only if it reports itself available and the list does not already
 * contain an equal one.
 */
package app.ui;

import java.util.List;

public final class StrategyListUtil {
    public static void addIfAbsent(List<BaseStrategy3> list, BaseStrategy3 baseStrategy) {
        if (baseStrategy.isAvailable() && !list.contains(baseStrategy)) {
            list.add(baseStrategy);
        }
    }
}
