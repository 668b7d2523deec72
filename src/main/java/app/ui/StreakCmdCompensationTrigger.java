/*
 * Implements the streak panel callback with nearly every hook left empty. Only two hooks do work:
 * showErrorToast logs the conversation id, and hideStatus logs it and then asks StreakStore to
 * clear that conversation under the "chat_page" tag. getPageTag supplies the tag that identifies
 * this callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.List;
import java.util.Map;

public final class StreakCmdCompensationTrigger implements StreakPanelCallback {
    @Override
    public final void onStreakChanged(String str, StreakData streakData, StreakData streakData2) {
    }

    @Override
    public final void showErrorToast(String str) {
        // Only writes a debug log line; nothing is shown to the user from this hook.
        StreakLogger.logDebugError(new StringBuilder()
                .append("StreakCmdCompensationTrigger onExitChatRoom convId: ")
                .append(str)
                .toString());
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void hideStatus(String str) {
        StreakLogger.logDebugError(new StringBuilder()
                .append("StreakCmdCompensationTrigger onEnterChatRoom convId: ")
                .append(str)
                .toString());
        // Runs after the log line, so the log is written even if clearing throws; the third
        // argument is always null from this caller.
        StreakStore.INSTANCE.clear(str, "chat_page", null);
    }

    @Override
    public final void onPanelClosed(String str) {
    }

    @Override
    public final String getPageTag() {
        // Fixed tag returned for every call.
        return "streak_cmd_compensation_trigger";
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
    public final void handleEvent(StreakEvent streakEvent) {
    }

    @Override
    public final void onPanelResult(StreakScene streakScene, String str, StreakData streakData, StreakViewState streakViewState) {
    }
}
