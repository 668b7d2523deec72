/*
 * Operations of a share-chat status source. ShareChatController forwards each of these to its
 * delegate, and CachedShareChatSource hands one out, rebuilding it when its conversation id stops
 * matching the current user.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface ShareChatSource {

    String getConversationId();

    Map<String, FollowStateEvent> getSessionMap();

    void fetchStatus(boolean z, MapCallback2 mapCallback);

    void addItems(List<? extends ConversationModel3> list);

    void destroy();

    void onPause();

    void onResume();

    void onStop();

    void removeItems(List<String> list);

    void setListener(MapCallback2 mapCallback);

    void updateItems(List<? extends ConversationModel3> list);
}
