/*
 * Logs a sensitive API action's name and parameters as one info line through the app logger.
 */
package app.ui;

public final class SensitiveApiLogger {
    public static final int DEFAULT_VALUE = 0;

    public static void logSensitiveCall(String actionName, String params) {
        app.ui.AppLogger.getLogger()
                .i(app.ui.StringBuilderPool.release(app.ui.StringBuilderPool.acquire().append("SensitiveApiManagement: call SensitiveApiAction: actionName: ")
                .append(actionName).append(", params: ").append(params)));
    }
}
