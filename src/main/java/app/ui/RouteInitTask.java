/*
 * Startup task that looks up the router's route map inside a trace span, then marks the route map
 * as ready in ReferStartup's state.
 */
package app.ui;

import com.bytedance.router.RouteManager;

import java.util.Map;

public final class RouteInitTask implements Runnable {
    public static final RouteInitTask INSTANCE = new RouteInitTask();

    public void run() {
        TraceLogger.begin("NxETInitializer@387c.delayRunTask$1");

        try {
            ReferStartup.INSTANCE.getClass();
            // Only the lookup matters; the size is not used.
            Map<String, String> routeMap = RouteManager.getInstance().getRouteMap();
            if (routeMap != null) {
                routeMap.size();
            }

            // Reached only if the lookup did not throw.
            ReferStartup.state.routeMapReady = true;
        } catch (Throwable e) {
            // Unhandled throwables are rethrown, which skips the trace end below.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }

        TraceLogger.end("NxETInitializer@387c.delayRunTask$1");
    }
}
