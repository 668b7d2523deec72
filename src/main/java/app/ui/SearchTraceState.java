/*
 * Static fields hold the source of the current search trace (type, id, index and parameters) plus
 * several state flags. setTraceSource fills the source fields from a view. currentSearchId reads
 * the search id from the current navigator context.
 */
package app.ui;

import android.view.View;

import java.util.Map;

@StrategyMarker
public final class SearchTraceState implements TraceInfoProvider {
    public static boolean traceActive = false;
    public static boolean traceRequested = false;
    public static boolean traceSent = false;
    public static Map<String, String> traceParams = null;
    public static boolean traceStarted = false;
    public static String traceSourceId = "";
    public static String traceSourceType = "";
    public static int traceIndex = -1;

    public static void setTraceSource(int i2, View view, String str, Map<String, String> map) {
        // A null view leaves all earlier values untouched.
        if (view == null) {
            return;
        }
        // The source type comes from the model cached on the view, and a null id is stored as "".
        traceSourceType = ViewCacheUtils.findCachedModel(view).sourceType;
        if (str == null) {
            str = "";
        }
        traceSourceId = str;
        traceIndex = i2;
        traceParams = map;
    }

    @StrategyMarker
    public static String currentSearchId() {
        // Each missing link (context, search info or id) falls through to "", so callers never
        // receive null.
        SearchContext currentContext = SafNavigatorRegistry.getCurrentContext();
        if (currentContext != null) {
            SearchInfo searchInfo = currentContext.getSearchInfo();
            if (searchInfo != null) {
                String str = searchInfo.searchId;
                if (str != null) {
                    return str;
                }
            }
        }
        return "";
    }
}
