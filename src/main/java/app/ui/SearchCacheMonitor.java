/*
 * Builds one search cache report from the caller's four values plus two static flags. It hands the
 * report to a SearchCacheEventReporter that runs off the caller's thread. A config flag, read on
 * each call, chooses whether it runs as a coroutine in BackgroundScopes.dispatchScope or on an
 * executor.
 */
package app.ui;

import Y.ARunnableS86S0100000_1;

import org.json.JSONObject;

public final class SearchCacheMonitor {
    /**
     * These static flags are copied into every report; they start at 1 and 0, and this class never
     * changes them.
     */
    public static int isFirstSearch = 1;
    public static int hadScroll = 0;

    public static void reportSearchCache(int hitCache, String type, long cost, String tag) {
        try {
            JSONObject param = new JSONObject();
            param.put("type", type);
            param.put("tag", tag);
            param.put("hit_cache", hitCache);
            param.put("cost", cost);
            // The flags are read when the report is built, so later changes do not affect a report
            // that already exists.
            param.put("is_first_search", isFirstSearch);
            param.put("had_scroll", hadScroll);
            SearchCacheEventReporter reporter = new SearchCacheEventReporter(param);
            // The path is chosen per call, so changing the config switches the dispatch route for
            // later reports.
            if ((Boolean) SearchMonitorConfig.useCoroutineReport.getValue()) {
                CoroutineScope scope = BackgroundScopes.dispatchScope;
                CoroutineLaunchers.launch(BackgroundScopes.dispatchScope, null, null, new MobViewCacheAction(reporter, null), 3);
            } else {
                ExecutorHolder11.getExecutor().execute(new ARunnableS86S0100000_1((Object) reporter, 80));
            }
        } catch (Throwable th) {
            // Any failure, including a checked JSONException from put, reaches the caller
            // unwrapped through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
