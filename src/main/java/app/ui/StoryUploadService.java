/*
 * Tracks publishing: tagged listeners, per-item state, item removal and clearing.
 */
package app.ui;

public interface StoryUploadService {
    void addCallback(Object tag, PublishEventListener callbackBase);

    void clear();

    PublishState3 getState(String itemId);

    boolean isPublishing();

    void removeItem(String itemId);
}
