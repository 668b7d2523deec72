/*
 * Suspending source of suggested users for a card scene and a given user.
 */
package app.ui;

import java.util.List;

public interface SuggestListRepository {
    Object fetchSuggestList(CardScene cardScene, RecUser recUser, CoroutineContinuation<? super List<RecUser>> continuation);
}
