/*
 * Sticker state kept per message type and session: when the prompt was first shown, whether the
 * user dismissed it, and which message UUID to display. It also holds global flags for created
 * stickers and a new-tag check.
 */
package app.ui;

public interface StickerPreferences {

    long getFirstShownTs(StickerMessageType type, String sessionId);

    boolean getIsUserDismissed(StickerMessageType type, String sessionId);

    String getUUIDToDisplay(StickerMessageType type, String sessionId);

    boolean hasCreateLocalVideoSticker();

    boolean hasCreatePhotoSticker();

    boolean hasShowNewTagForCreationEntranceAndMarkShow();

    void markCreatedLocalVideoSticker();

    void markCreatedPhotoSticker();

    void resetForDebug();

    void setFirstShownTs(StickerMessageType type, String sessionId, long markTs);

    void setIsUserDismissed(StickerMessageType type, String sessionId, boolean isDismiss);

    void setUUIDToDisplay(StickerMessageType type, String sessionId, String uuidToShow);
}
