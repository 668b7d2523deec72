/*
 * Opens route requests from a context: each method returns early on a null context, builds a
 * TakoRouteRequest from two strings, has an object holding the captured arguments apply the rest
 * to it, then opens it. launchTakoEntrance also takes a bit mask that swaps parameters for
 * defaults before they are captured.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.model.SmartSearchItem;
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo;
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker;
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem;

import java.util.List;

public final class TakoSearchLauncher {

    /**
     * Zero sets none of the bits launchTakoEntrance tests, so every argument would pass through
     * unchanged.
     */
    public static final int DEFAULT_FLAGS = 0;

    public static void launchTakoSearch(Context context, String logPb, String queryIdPrefix,
                                        long requestId, String trackId, String enterMethod, String searchQuery,
                                        TakoSearchCarryInItem data, TakoEventTracker tracker, String quickRouteId,
                                        String requestKey, String enterMethodValue, List enterFromList,
                                        String completeSearchId) {
        if (context == null) {
            return;
        }
        SearchTakoEventLambda eventLambda = new SearchTakoEventLambda(requestId, enterMethod, searchQuery, tracker, data,
                enterMethodValue, enterFromList, requestKey, completeSearchId, trackId, quickRouteId);
        TakoRouteRequest builder = new TakoRouteRequest(logPb, queryIdPrefix);
        // The remaining arguments reach the request only through this call, so it has to come
        // before open.
        eventLambda.invoke(builder);
        builder.open(context);
    }

    public static void launchTakoEntrance(Context context, String jsonData, String appId, long appSign,
                                          String appVersion, String appKey, SmartSearchItem smartSearchItem,
                                          String extra, String query, String queryIdPrefix, String completeSearchId,
                                          TakoEntranceRequestInfo requestInfo, EntranceCallback callback,
                                          List items, boolean isConcerned, int flag) {
        // local variables to receive potential replacements for defaulted params when applicable
        String completeSearchIdLocal = completeSearchId;
        TakoEntranceRequestInfo requestInfoLocal = requestInfo;
        EntranceCallback callbackLocal = callback;
        List itemsLocal = items;
        boolean isConcernedLocal = isConcerned;
        if (context != null) {
            // emulate default parameter handling
            if ((flag & (1 << 8)) != 0) {
                query = null;
            }
            if ((flag & (1 << 9)) != 0) {
                queryIdPrefix = null;
            }
            if ((flag & (1 << 10)) != 0) {
                completeSearchIdLocal = null;
            }
            if ((flag & (1 << 11)) != 0) {
                requestInfoLocal = null;
            }
            if ((flag & (1 << 12)) != 0) {
                callbackLocal = null;
            }
            if ((flag & (1 << 13)) != 0) {
                // A defaulted list becomes the shared EmptyListSingleton, not null.
                itemsLocal = EmptyListSingleton.INSTANCE;
            }
            if ((flag & (1 << 14)) != 0) {
                isConcernedLocal = false;
            }

            // Built from the defaulted locals plus query and queryIdPrefix, which were reassigned
            // in place.
            EntranceRequestBuilder callImpl = new EntranceRequestBuilder(appSign, isConcernedLocal, completeSearchIdLocal, callbackLocal, smartSearchItem, extra, requestInfoLocal, query, queryIdPrefix, appKey, itemsLocal, appVersion);
            TakoRouteRequest builder = new TakoRouteRequest(jsonData, appId);
            // Applies the captured values before open, as in launchTakoSearch.
            callImpl.invoke(builder);
            builder.open(context);
        }
    }
}
