/*
 * Zero-argument function whose run StateCostTracer can time. With no key it asks the monitor for
 * its default state, and with a key it asks for the keyed state, returning null when the monitor
 * has none.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Loads a monitor's state, for the given key when there is one.
 */
public final class StateLoader2 extends Lambda implements Function0 {
    public final ConfigKey key;
    public final BaseMonitor<?> monitor;

    public StateLoader2(ConfigKey key, BaseMonitor<?> monitor) {
        super(0);
        this.key = key;
        this.monitor = monitor;
    }

    @Override
    public final Object invoke() {
        Object state;
        if (this.key == null) {
            state = this.monitor.getDefaultState();
            if (state == null) {
                return null;
            }
        } else {
            // The result of either lookup is passed through unchanged.
            state = this.monitor.getStateFor(this.key);
            if (state == null) {
                return null;
            }
        }
        return state;
    }
}
