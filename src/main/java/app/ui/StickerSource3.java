/*
 * Contract for sticker set sources, each of which may expose metadata, items and a cast to the
 * created-set form.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

public interface StickerSource3 {

    @Nullable
    IMStickerSetMetaData getMetaData();

    @Nullable
    List<StickerItem> getItems();

    /**
     * Returns null when the source is not a created set.
     */
    @Nullable
    StickerSetCreated asStickerSetEntry();
}
