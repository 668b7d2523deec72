/*
 * Creates the decoration view for room stickers of the type that getType reports.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface StickerDecorationFactory {
   int getType();

   BaseStickerView2 createDecoration(RoomSticker sticker, Context context, DataChannel dataChannel);
}
