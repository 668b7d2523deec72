/*
 * Orders a sticker list by rank and returns the stickers in the new order, with the same scoring
 * as StickerListObserver. A local rank map sets each priority's low byte, a map fetched from the
 * provider adds (255 - rank) shifted left by 8, and stickers unknown to both maps are reported.
 */
package app.ui;

import app.lambdas.IndexedComparator;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerRanker {
    public final Map<String, Integer> rankMap;
    public final Function0<Map<String, Integer>> mapProvider;
    public final Function1<String, Unit> onMissing;

    
    public StickerRanker(Map<String, Integer> rankMap, Function0<? extends Map<String, Integer>> mapProvider, Function1<? super String, Unit> function1) {
        this.rankMap = rankMap;
        this.mapProvider = (Function0<Map<String, Integer>>) mapProvider;
        this.onMissing = (Function1<String, Unit>) function1;
    }

    /**
     * Builds and returns a new list and does not reorder the list it is given.
     */
    public final List<StickerItem> rankStickers(List<StickerItem> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<StickerItem> it = list.iterator();
        while (it.hasNext()) {
            StickerItem stickerItem = (StickerItem) it.next();
            String key = StickerConverter.stickerKey(stickerItem);
            if (key == null) {
                key = "";
            }
            Integer num = this.rankMap.get(key);
            if (num != null) {
                // Example: local rank 5 gives priority 250. Stickers without a local rank get 255.
                arrayList.add(new StickerSortRecord(255 - num.intValue(), stickerItem));
            } else {
                // onMissing fires only when the key is in neither map. The provider is called
                // again for each such sticker.
                if (this.mapProvider.invoke().get(key) == null) {
                    this.onMissing.invoke(key);
                }
                arrayList.add(new StickerSortRecord(255, stickerItem));
            }
        }
        // The provider's rank goes above the low byte holding the local rank
        Map<String, Integer> invoke = this.mapProvider.invoke();
        Iterator<StickerSortRecord> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            StickerSortRecord record = it2.next();
            Integer num2 = invoke.get(StickerConverter.stickerKey(record.item));
            if (num2 != null) {
                int intValue = num2.intValue();
                // Example: provider rank 0 adds 255 << 8 = 65280 above the local byte.
                int i = 255 - intValue;
                record.priority += i << 8;
            }
        }
        List sorted = ListUtils.sortedWith(new IndexedComparator(9), arrayList);
        // The sorted records are unwrapped into a list sized to the sorted result.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(sorted, 10));
        Iterator<StickerSortRecord> it3 = sorted.iterator();
        while (it3.hasNext()) {
            arrayList2.add(it3.next().item);
        }
        return arrayList2;
    }
}
