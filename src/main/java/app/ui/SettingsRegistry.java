/*
 * Holds the global list of SettingsItem listeners and, when the class is loaded, registers the
 * LowMemoryDispatcher that notifies them.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SettingsRegistry {
    public static long timestamp;
    public static final List<SettingsItem> listeners;

    static {
        long previous = timestamp;
        listeners = new ArrayList<>();
        // The static initializer registers one dispatcher when the class is first loaded, so
        // adding listeners is enough to receive low-memory calls.
        AppGlobals.register(new LowMemoryDispatcher());
    }

    public static void addListener(SettingsItem listener) {
        listeners.add(listener);
    }
}
