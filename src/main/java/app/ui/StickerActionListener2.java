/*
 * Callbacks that report sticker changes by key, resets, clears, deletion and selection, and room
 * decoration updates, plus a switch that enables or disables stickers.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomDecoration;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdk.model.Sticker;

public interface StickerActionListener2 {
   void onStickerChanged(String key, RoomSticker roomSticker);

   void onStickerReset();

   void onStickerCleared();

   void setStickerEnabled(boolean enabled);

   void onDecorationUpdated(RoomDecoration decoration);

   void onStickerDeleted(Sticker sticker);

   void onStickerSelected(Sticker sticker);
}
