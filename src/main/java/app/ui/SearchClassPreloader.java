/*
 * Runnable that stores a newly built SearchResultFragmentNew in
 * SearchConfigHolder3.preloadedClasses, keyed by that class's name, and then reads
 * MixCardPayloadBuilder.lazyPayload. Throwables that ExceptionFilter.shouldIgnore accepts are
 * swallowed and all others are rethrown. SearchPageLauncher schedules it on an executor when the
 * preload mode is 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchClassPreloader implements Runnable {

    public static final SearchClassPreloader INSTANCE = new SearchClassPreloader();

    @Override
    public final void run() {
        TraceLogger.begin("SearchClassPreload@2703.preload$1");
        try {
            ((ConcurrentHashMap) SearchConfigHolder3.preloadedClasses.getValue()).put(SearchResultFragmentNew.class.getName(), new SearchResultFragmentNew());
            List parts = (List) MixCardPayloadBuilder.lazyPayload.getValue();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) throw th;
        }
        TraceLogger.end("SearchClassPreload@2703.preload$1");
    }
}
