/*
 * Builds a BaseStickerModel from an InteractStickerStruct's track list, a JSON list parsed with
 * Gson into NormalTrackTimeStamp entries, of which only the first is used. Any parse failure is
 * caught, wrapped in a ResultFailure and then turned into null. With null, the model falls back to
 * relative x and y of 0.5, scale 1, rotation 0 and zero times.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import java.lang.reflect.Type;
import java.util.List;

public final class StickerModelBuilder {
    public static final BaseStickerModel createStickerModel(InteractStickerStruct interactStickerStruct, StickerType4 stickerType4, int i, int i2) {
        Object obj;
        try {
            Type type = new NormalTrackTimeStampListToken8().getType();
            obj = (NormalTrackTimeStamp) ListUtils17.getOrNull(0, (List) GsonHolder14.getGson().fromJson(interactStickerStruct.getTrackList(), type));
            ResultUtils.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            ResultUtils.constructor_impl(obj);
        }
        NormalTrackTimeStamp normalTrackTimeStamp = (NormalTrackTimeStamp) (ResultUtils.isFailure_impl(obj) ? null : obj);
        float rotation = 0.0F;
        float startTime;
        float endTime;
        float startTime2;
        float endTime2;
        if (normalTrackTimeStamp != null) {
            startTime = normalTrackTimeStamp.getStartTime();
            endTime = normalTrackTimeStamp.getEndTime();
            // Start and end times are each passed to the model twice.
            startTime2 = normalTrackTimeStamp.getStartTime();
            endTime2 = normalTrackTimeStamp.getEndTime();
            rotation = normalTrackTimeStamp.getRotation();
        } else {
            startTime = 0.0F;
            endTime = 0.0F;
            startTime2 = 0.0F;
            endTime2 = 0.0F;
        }
        Float scale = normalTrackTimeStamp != null ? normalTrackTimeStamp.getScale() : null;
        float floatValue = scale != null ? scale : 1.0f;
        // i and i2 scale the relative x and y, then half of each is subtracted, giving an offset
        // from the center. For example, i = 720 with x 0.25 gives 180 - 360 = -180, and the 0.5
        // default gives 0. i / 2 is integer division, so an odd i leaves 0.5.
        float x = i * (normalTrackTimeStamp != null ? normalTrackTimeStamp.getX() : 0.5F) - i / 2;
        float y = i2 * (normalTrackTimeStamp != null ? normalTrackTimeStamp.getY() : 0.5F) - i2 / 2;
        return new BaseStickerModel(0, 0, stickerType4, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0F, 0.0F, 0.0F,
                0.0F, x, y, floatValue, rotation, startTime, endTime, false, startTime2, endTime2, false, 0.0F, null, null,
                null, false, -937426949, 15, null);
    }
}
