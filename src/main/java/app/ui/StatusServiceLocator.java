/*
 * Lazily creates the shared LogReporter under a class lock; with a null context and no instance
 * yet, it returns null.
 */
package app.ui;

import android.content.Context;

public final class StatusServiceLocator {
    public static LogReporter getLogReporter(Context context) {
        if (LogReporter.instance == null) {
            synchronized (LogReporter.class) {
                if (LogReporter.instance == null) {
                    LogReporter.instance = context != null ? new LogReporter(context) : null;
                }
            }
        }
        return LogReporter.instance;
    }
}
