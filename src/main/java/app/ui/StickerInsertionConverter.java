/*
 * Builds one StickerInteractionDetailsInsertion for each id string in the sticker info, in input
 * order, each paired with the info's insertionType.
 */
package app.ui;

import com.ss.android.ugc.aweme.emojisticker.api.model.StickerInteractionDetailsInsertion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StickerInsertionConverter {
    public static final List<StickerInteractionDetailsInsertion> toInsertionList(InteractStickerInfo interactStickerInfo) {
        // idStrings must not be null, because it is iterated directly.
        List<String> list = interactStickerInfo.idStrings;
        ArrayList<StickerInteractionDetailsInsertion> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            // A null parse result gives an id of 0 instead of skipping the entry, so the output
            // always has as many entries as idStrings.
            Long asLong = NumberParsingJvm.parseLongOrNull(it.next());
            arrayList.add(new StickerInteractionDetailsInsertion(asLong != null ? asLong.longValue() : 0L, interactStickerInfo.insertionType));
        }
        return arrayList;
    }
}
