/*
 * A static map shared by all users, from string keys to AIKitTraceProviderConfig, that allows
 * concurrent reads and writes.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionCache2 {
    public static final ConcurrentHashMap<String, AIKitTraceProviderConfig> cache = new ConcurrentHashMap<>();
}
