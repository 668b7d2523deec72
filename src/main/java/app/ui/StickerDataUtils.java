/*
 * Reads metadata and item lists from a sticker source according to its concrete type. Only
 * StickerSetCreated and CreationInProgress2 carry them; any other source, such as
 * EmptyStickerData, yields null.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

public final class StickerDataUtils {
    @Nullable
    public static IMStickerSetMetaData getStickerSetMetaData(@NonNull StickerSource3 entry) {
        // Uses the same type dispatch as getStickerItems, so a new source type has to be added to
        // both.
        if (entry instanceof StickerSetCreated) {
            return ((StickerSetCreated) entry).meta;
        } else if (entry instanceof CreationInProgress2) {
            return ((CreationInProgress2) entry).meta;
        }
        return null;
    }
    @Nullable
    public static List<StickerItem> getStickerItems(@NonNull StickerSource3 entry) {
        if (entry instanceof StickerSetCreated) {
            return ((StickerSetCreated) entry).items;
        } else if (entry instanceof CreationInProgress2) {
            return ((CreationInProgress2) entry).items;
        }
        return null;
    }
}
