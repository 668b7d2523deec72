/*
 * Lists the callbacks a streak panel view answers: dismissal, data changes, loaded items with a
 * remaining count, error and status text, batch events, list rendering inherited from
 * MessageRequestListView, and panel close, request and result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.List;
import java.util.Map;

public interface StreakPanelCallback extends MessageRequestListView {

    void dismiss();

    void onStreakDataChanged(String convId, StreakData oldData, StreakData data);

    void onItemsLoaded(List<PanelItem> items, int totalRemaining, AiReplyCallback callback);

    void showErrorToast(String message);

    void handleEvent(StreakBatch batch);

    @Override
    void renderList(ArchiveController controller, List<? extends ListEntry> items, boolean isPrepend, String traceId);

    void hideStatus(String message);

    void onPanelClosed(String reason);

    /**
     * Takes the new data before the old data, the reverse of onStreakDataChanged, so the argument
     * order must be kept straight.
     */
    void onPanelRequest(StreakCmd cmd, StreakActionType actionType, String convId, StreakData data, StreakData oldData, Map<String, String> extras);

    void onPanelResult(StreakScene scene, String convId, StreakData data, StreakViewState viewState);
}
