/*
 * Holds strategy items keyed by their key(), together with the data channel and callback they work
 * with.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StrategyRegistry4 {
    public final DataChannel channel;
    public final StrategyCallback3 callback;
    public final Map<String, StrategyItem<?>> strategies = new LinkedHashMap();

    public StrategyRegistry4(DataChannel channel, NoopStrategyCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    /**
     * Registering a second item with the same key replaces the first but keeps that key's original
     * place in iteration order.
     */
    public final void register(StrategyItem<?> item) {
        this.strategies.put(item.key(), item);
    }
}
