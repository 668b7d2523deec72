/*
 * Static map from stage name to StageHandler, plus a shared ThreadController slot.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/** Registry of stage name to handler. */
public final class StageHandlerRegistry {
    public static final ConcurrentHashMap<String, StageHandler> handlers = new ConcurrentHashMap<>();
    public static ThreadController threadController;

    public static StageHandler getHandler(String stageName) {
        // Returns null for an unregistered name, and ConcurrentHashMap throws NullPointerException
        // for a null key.
        return handlers.get(stageName);
    }
}
