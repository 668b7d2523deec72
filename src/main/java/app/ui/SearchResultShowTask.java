/*
 * Runnable that records a search result show for a timestamp and result parameter through
 * DynamicStats with its shared timing tracker, inside a named trace section. Throwables the
 * exception filter ignores are swallowed. Any other throwable propagates and skips the trace end.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class SearchResultShowTask implements Runnable {
    public final long timestamp;
    public final SearchResultParam resultParam;

    public SearchResultShowTask(long j, SearchResultParam searchResultParam) {
        timestamp = j;
        resultParam = searchResultParam;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchResultShowEventTrackerV2@6685.end$1");
        try {
            DynamicStats.recordShow(timestamp, resultParam, DynamicStats.timingTracker);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchResultShowEventTrackerV2@6685.end$1");
    }
}
