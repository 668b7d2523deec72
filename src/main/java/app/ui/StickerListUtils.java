/*
 * Helpers for sticker lists and room mode: one copies room stickers into sticker objects, and one
 * checks whether the room in a data channel is screen-record or third-party.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StickerListUtils {
   public static final int DEFAULT_TYPE = 0;

   public static List copyStickers(List originStickerList) {
      // Returns a new list in input order; an empty input gives an empty list, and every element
      // must be a RoomSticker or the cast fails.
      List copies = new ArrayList();
      Iterator iterator = originStickerList.iterator();

      while(iterator.hasNext()) {
         RoomSticker roomSticker = (RoomSticker) iterator.next();
         Sticker sticker = RoomSticker.toSticker(roomSticker);
         // After conversion, the id, key, type, content, text style, position, screen size, extra
         // and payload fields are set straight from the room sticker, so these fields match it
         // whatever toSticker produced.
         sticker.id = roomSticker.id;
         sticker.key = roomSticker.key;
         sticker.type = roomSticker.type;
         sticker.content = roomSticker.content;
         sticker.textColor = roomSticker.textColor;
         sticker.textSize = roomSticker.textSize;
         sticker.xPosition = roomSticker.xPosition;
         sticker.yPosition = roomSticker.yPosition;
         sticker.screenWidth = roomSticker.screenWidth;
         sticker.screenHeight = roomSticker.screenHeight;
         sticker.extra = roomSticker.extra;
         sticker.payload = roomSticker.payload;
         copies.add(sticker);
      }

      return copies;
   }

   public static boolean isRecordOrThirdParty(DataChannel dataChannel) {
      return LiveModeUtils.isScreenRecord((Room) dataChannel.get(RoomChannel.class)) || LiveModeUtils.isThirdParty((Room) dataChannel.get(RoomChannel.class));
   }
}
