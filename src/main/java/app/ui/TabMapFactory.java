package app.ui;

import X._0mlQ;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new empty map. The registry wraps it lazily, so each registry gets one map.
 */
public final class TabMapFactory extends _0mlQ implements Function0 {
    public TabMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, BaseTabFactory> invoke() {
        return new ConcurrentHashMap<>();
    }
}
