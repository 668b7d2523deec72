/*
 * Implements the streak panel callback where only handleEvent acts: an event of type 1 starts an
 * UpdateStreakBadgeJob for the event's id set on a new IO-dispatcher scope. Every other hook is
 * empty, and getPageTag identifies the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class StreakUpdateTrigger implements StreakPanelCallback {
    @Override
    public final void handleEvent(StreakEvent streakEvent) {
        // Events of any other type are ignored.
        if (streakEvent.type == 1) {
            // The set is handed to the job as is, so later changes to the event's set would be
            // visible to it.
            HashSet<String> ids = streakEvent.ids;
            // Each qualifying event creates its own scope, and the launch is not awaited, so
            // handleEvent returns before the job runs.
            CoroutineLauncher.launch(
                    CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                    null,
                    null,
                    new UpdateStreakBadgeJob(ids, null),
                    3
            );
        }
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void hideStatus(String str) {
    }

    @Override
    public final void onPanelClosed(String str) {
    }

    @Override
    public final void onStreakChanged(String str, StreakData streakData, StreakData streakData2) {
    }

    @Override
    public final void showErrorToast(String str) {
    }

    @Override
    public final void onItemsLoaded(List<ChatMessage4> list, int i, AiReplyCallback aiReplyCallback) {
    }

    @Override
    public final void onPanelRequest(StreakCmd streakCmd, StreakActionType streakActionType, String str, StreakData streakData, StreakData streakData2, Map<String, String> map) {
    }

    @Override
    public final void renderList(ArchiveController archiveController, List<? extends ListItemData> list, boolean z, String str) {
    }

    @Override
    public final void onPanelResult(StreakScene streakScene, String str, StreakData streakData, StreakViewState streakViewState) {
    }

    @Override
    public final String getPageTag() {
        // Fixed tag returned for every call.
        return "streak_update_trigger";
    }
}
