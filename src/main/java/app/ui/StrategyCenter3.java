/*
 * Central registry that turns a decision key and strategy text into a cached Strategy and runs it
 * against inputs. findStrategy tries the cache, then each parser in order, and caches the first
 * non-null result; execute tags the inputs with the trigger source and gives them to the first
 * handler that supports the item. The lists and the cache are static and are filled once when the
 * class loads.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StrategyCenter3 {
    public static final List<StrategyHandler2> handlers;
    public static final List<StrategyParser3> parsers;
    public static final Map<String, Strategy> strategyCache;

    static {
        // Insertion-ordered map from the key passed to findStrategy to the Strategy parsed for it.
        strategyCache = new LinkedHashMap<>();
        parsers = new ArrayList<>();
        handlers = new ArrayList<>();
        parsers.add(new DefaultStrategyParser(new NoopStrategyCallback()));
        // Handler order matters: execute stops at the first handler whose supports returns true,
        // so CustomStrategyHandler only sees items that the two before it reject.
        handlers.add(new PrimaryStrategyHandler());
        handlers.add(new SecondaryStrategyHandler());
        handlers.add(new CustomStrategyHandler());
    }

    public static final DecisionResult2 execute(Strategy item, Map<String, Object> customInputs, String source) {
        try {
            // The caller's map is changed in place. A null source throws here and falls into the
            // catch, which gives the default result.
            if (source.length() > 0) {
                customInputs.put("trigger_feature", source);
            } else {
                customInputs.put("trigger_feature", "notrigger");
            }

            for (StrategyHandler2 handler : handlers) {
                if (handler.supports(item)) {
                    return handler.createResult(item, customInputs);
                }
            }

            // When no handler matches, the item's defaults come back with the flag set to true,
            // the same result as on error.
            return new DecisionResult2(item.defaultValue, item.defaultResultDict, true);
        } catch (Exception e) {
            EpiLogger.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("execute strategy error, strategy = ")
                    .append(item)
                    .append(", error = ")
                    .append(e)));
            return new DecisionResult2(item.defaultValue, item.defaultResultDict, true);
        }
    }

    public static final Strategy findStrategy(String decisionKey, String stregy) {
        // Lookup uses the key passed in, and the parsed item is cached under that key even if its
        // own decisionKey differs.
        Strategy cached = strategyCache.get(decisionKey);
        if (cached != null) {
            return cached;
        }

        for (StrategyParser3 parser : parsers) {
            Object parsed = parser.parseStrategy(decisionKey, stregy);
            if (parsed != null) {
                Strategy parsedItem = (Strategy) parsed;
                EpiLogger.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("parse strategy success, strategy is = ")
                        .append(parsedItem.decisionKey)));
                StrategyCenter3.strategyCache.put(decisionKey, parsedItem);
                return parsedItem;
            }
        }

        // A failed parse is not cached, so the next call with this key parses again.
        return null;
    }
}
