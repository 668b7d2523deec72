/*
 * Looks up the TaskManagerProvider service from the shared registry and casts it to that type.
 */
package app.ui;

public final class ShareServiceProvider3 {
    public static final TaskManagerProvider getShareService() {
        return (TaskManagerProvider) ServiceRegistry12.getRegistry().getService(TaskManagerProvider.class);
    }
}
