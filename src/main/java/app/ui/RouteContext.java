/*
 * Bundle handed to route processors: the Android Context, a module name and a logger factory.
 * createLogger passes the module name and a caller-chosen tag to the factory, so each logger it
 * returns is built for both.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class RouteContext {

    public final Context context;

    public final String moduleName;

    public final Function2<String, String, RouteLogger> loggerFactory;

    public final RouteLogger createLogger(String tag) {
        return loggerFactory.invoke(moduleName, tag);
    }

    public RouteContext(Context context, String moduleName, NotifyLoggerFactory notifyLoggerFactory) {
        this.context = context;
        this.moduleName = moduleName;
        this.loggerFactory = notifyLoggerFactory;
    }
}
