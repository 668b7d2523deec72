/*
 * Opens the search live list screen. It puts the live room params, and the search params when
 * present, into an intent. It reports the launch to the router page monitor, then hands the intent
 * to IntentLauncher and to ApiCallHooks.startActivity with a caller token.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.search.pages.result.livelist.core.ui.SearchLiveListActivity;

public final class SearchLiveListLauncher {
    public static void startLiveListActivity(Context context, LiveRoomParams liveRoomParams, SearchEnterParams searchParams) {
        Intent intent = new Intent(context, SearchLiveListActivity.class);
        intent.putExtra("param_live_enter", liveRoomParams);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a context
        // that is not an activity.
        intent.addFlags(268435456);
        // Without search params the extra is left out, so the receiving screen must handle its
        // absence.
        if (searchParams != null) {
            intent.putExtra("param_search_enter", searchParams);
        }
        // The monitor is told before the intent is handed on, so it sees the fully built intent.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.startIntent(intent, context);
        ApiCallHooks.startActivity(context, intent,
                new CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzhDDRLpI72YnZMf+rOQb4a//tBctBc51VDCjFbKi1eLdJfHVd+79Yip4RX78nX+Rkkos4m",
                null));
    }
}
