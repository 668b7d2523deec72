/*
 * Sends a stay-time event for a visual search result, measured from the state's start time to now.
 * Nothing is sent unless the start time is positive and the activated search id is non-empty.
 */
package app.ui;

public final class SearchResultStayTimeReporter {
    public static void reportStayTime(VisualSearchActivatedState state) {
        String searchId;
        if (state.startTime > 0L && (searchId = state.activatedSearchId) != null && searchId.length() != 0) {
            // Example: a start of 10000 and a current time of 13500 give a duration of 3500
            // milliseconds.
            long duration = System.currentTimeMillis() - state.startTime;
            ParamsBuilder logPbParams = new ParamsBuilder();
            logPbParams.putSanitized("search_id", state.activatedSearchId);
            logPbParams.putLong(duration, "duration");
            logPbParams.putSanitized("group_id", state.groupId);
            logPbParams.putSanitized("enter_from", state.enterFrom);
            logPbParams.putSanitized("enter_method", state.enterMethod);
            logPbParams.putSanitized("enter_from_channel", state.enterFromChannel);
            logPbParams.putSanitized("search_type", state.searchType);
            // The three request-origin fields are added only when they are non-null, using
            // putString instead of the sanitizing put used above.
            String enterGroupId = state.enterGroupId;
            if (enterGroupId != null) {
                logPbParams.putString("enter_group_id", enterGroupId);
            }
            String reqSearchEnterMethod = state.reqSearchEnterMethod;
            if (reqSearchEnterMethod != null) {
                logPbParams.putString("req_search_enter_method", reqSearchEnterMethod);
            }
            String reqSearchEnterFrom = state.reqSearchEnterFrom;
            if (reqSearchEnterFrom != null) {
                logPbParams.putString("req_search_enter_from", reqSearchEnterFrom);
            }
            EventTracker43.trackEventAll("search_result_stay_time", logPbParams.params);
        }
    }
}
