/*
 * Writes info logs tagged [Share_Order] through ShareGlobals.logger. It writes only while the
 * lazily read debug flag is false and a logger is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public abstract class ShareOrderLoggerBase {

    public final DeferredValue2 debugEnabled = LazyFactory2.create(new DebugFlagProvider());

    public final void logMessage(String message) {
        Object value = debugEnabled.getValue();
        if (!((Boolean) value).booleanValue()) {
            ShareLogger logger = ShareGlobals.logger;
            if (logger != null) {
                logger.i("[Share_Order]", message);
            }
        }
    }

    /**
     * The factory runs only when a line will actually be written, so a skipped log does no string
     * building.
     */
    public final void logLazy(Function0<String> factory) {
        Object flag = debugEnabled.getValue();
        if (!((Boolean) flag).booleanValue()) {
            ShareLogger logger = ShareGlobals.logger;
            if (logger != null) {
                logger.i("[Share_Order]", factory.invoke());
            }
        }
    }
}
