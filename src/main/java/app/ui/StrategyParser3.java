/*
 * Turns a key and strategy text into a Strategy; StrategyCenter3 treats a null result as a failed
 * parse.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;

public interface StrategyParser3 {
    Strategy parseStrategy(String key, String stregy);
}
