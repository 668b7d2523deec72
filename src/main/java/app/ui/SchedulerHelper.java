/*
 * Attaches a callback source to an API call and runs it on the default IO scheduler.
 */
package app.ui;

public final class SchedulerHelper {
    public static final int DEFAULT_FLAG = 0;

    public static ApiCall2 applyScheduler(ApiCall2 api, CallbackSource callbackSource) {
        return ApiCall2.withScheduler(api, callbackSource, IoScheduler.DEFAULT);
    }
}
