/*
 * Editor model listener contract for caption timing. It reads and applies CaptionTiming, maps
 * clips, placeholders and stickers to string ids, looks up track indexes, and shifts or updates
 * timing ranges for lists of ids.
 */
package app.ui;

import java.util.List;

public interface SubtitleTrackApi extends EditorModelListener {
    void applyCaptionTiming(CaptionTiming captionTiming);
    CaptionTiming getCaptionTiming(String str);
    String getClipId(TrackClip trackClip);
    String getPlaceholderId(PlaceholderSlot placeholderSlot);
    String getStickerId(StickerParams stickerParams);
    String getStickerKey(StickerParams stickerParams);
    int getTrackIndex(String str);
    PropertyStore getPropertyStore();
    void applyOffsets(List list, float f);
    void setEnabled(Boolean bool);
    void updateRange(Float f, Float f2, String str);
    void updateTimings(List<String> list, Float f, Float f2);
}
