/*
 * Builds an InteractStickerStruct that holds one track timestamp, and stores that list on it as a
 * JSON string.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.l;
import com.ss.android.ugc.aweme.sticker.data.BaseTrackTimeStamp;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.LinkedList;
import java.util.List;

public final class StickerStructFactory {
    public static final InteractStickerStruct createStruct(int stickerType, float rotationDegrees, float scale, PointF position, PointF size, float durationMs) {
        InteractStickerStruct stickerStruct = new InteractStickerStruct();
        stickerStruct.setType(stickerType);

        NormalTrackTimeStamp timeStamp = new NormalTrackTimeStamp();
        // Rotation is truncated toward zero to four decimals, so 12.34567 becomes 12.3456; the
        // other values are stored as given.
        float rotation = FloatRounding.roundTo4(rotationDegrees);
        timeStamp.setRotation(rotation);
        timeStamp.setScale(scale);
        timeStamp.setX(position.x);
        timeStamp.setY(position.y);
        // The timestamp spans from 0 to durationMs, so the sticker covers the clip from its start.
        timeStamp.setStartTime(0.0f);
        timeStamp.setEndTime(durationMs);
        timeStamp.setWidth(size.x);
        timeStamp.setHeight(size.y);

        List<NormalTrackTimeStamp> trackList = new LinkedList<>();
        trackList.add(timeStamp);

        saveTrackList(stickerStruct, trackList);
        return stickerStruct;
    }

    public static final void saveTrackList(InteractStickerStruct interactStickerStruct, List<? extends BaseTrackTimeStamp> trackList) {
        // A null or empty list writes an empty string; otherwise the list is serialized with the
        // app's Gson, and if serialization throws, the struct keeps its previous track list.
        if (!CollectionUtilsKt.isNullOrEmpty(trackList)) {
            try {
                interactStickerStruct.setTrackList(GsonProtectorUtils.toJson(AppServices.getGson(), trackList));
            } catch (l unused) {}
        } else {
            interactStickerStruct.setTrackList("");
        }
    }
}
