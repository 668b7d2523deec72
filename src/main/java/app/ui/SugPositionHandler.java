/*
 * Looks up a suggestion's index and removes the suggestion at a position by session id.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity;

public interface SugPositionHandler {
    int indexOfEntity(LiveSearchSugEntity entity);

    void removeSug(int position, String sessionId);
}
