/*
 * Looks up the ErrorReporter2 service, returning null without a lookup when the registry is null.
 */
package app.ui;

public final class StatusServiceProvider {
    public static final ErrorReporter2 getStatusService() {
        ServiceRegistry17 registry = ServiceRegistry12.getRegistry();
        return registry != null ? (ErrorReporter2) registry.getService(ErrorReporter2.class) : null;
    }
}
