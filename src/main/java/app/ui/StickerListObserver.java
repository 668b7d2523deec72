/*
 * Reorders the stickers of a created sticker set by rank and republishes the state through a
 * mediator LiveData. Each sticker's priority takes its low byte from a local rank map and a higher
 * part from a map fetched from the provider. A sticker found in neither map is reported through
 * onMissing. Any state other than StickerSetCreated passes through unchanged. From construction
 * the mediator has a no-op observer that never unsubscribes, so it stays active.
 */
package app.ui;

import app.lambdas.IndexedComparator;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerListObserver implements Observer {

    /**
     * Local ranks keyed by sticker key. A rank of r gives a low-byte priority of 255 - r.
     */
    public final Map<String, Integer> rankMap;

    /**
     * Called to fetch the provider's rank map each time it is needed, so it can return different
     * maps between calls.
     */
    public final Function0<Map<String, Integer>> mapProvider;

    /**
     * Receives the key of each sticker that is in neither the local map nor the provider's map.
     */
    public final Function1<String, Unit> onMissing;

    public final MediatorLiveData<StickerSetState> mediator = new MediatorLiveData<>();

    public StickerListObserver(Map<String, Integer> map, Function0<? extends Map<String, Integer>> function0, Function1<? super String, Unit> function1) {
        this.rankMap = map;
        this.mapProvider = (Function0<Map<String, Integer>>) function0;
        this.onMissing = (Function1<String, Unit>) function1;
        mediator.observeForever(NoOpObserver.INSTANCE);
    }

    @Override
    public final void onChanged(Object obj) {
        StickerSetState state = (StickerSetState) obj;
        StickerSetState setValue;
        if (state instanceof StickerSetCreated) {
            StickerSetCreated created = (StickerSetCreated) state;
            IMStickerSetMetaData iMStickerSetMetaData = created.meta;
            List<StickerItem> list = created.stickers;
            ArrayList arrayList = new ArrayList();
            for (StickerItem stickerItem : list) {
                String key = StickerConverter.stickerKey(stickerItem);
                // A sticker without a key is looked up under the empty key.
                if (key == null) {
                    key = "";
                }
                Integer num = rankMap.get(key);
                if (num != null) {
                    // Rank 0 gives priority 255 and rank 10 gives 245.
                    arrayList.add(new StickerSortEntry(255 - num.intValue(), stickerItem));
                } else {
                    // onMissing fires only when the provider's map also lacks the key. The sticker
                    // stays in the list with the neutral priority 255.
                    if (this.mapProvider.invoke().get(key) == null) {
                        this.onMissing.invoke(key);
                    }
                    arrayList.add(new StickerSortEntry(255, stickerItem));
                }
            }
            // The provider's rank goes above the low byte holding the local rank
            Map<String, Integer> invoke = this.mapProvider.invoke();
            Iterator<StickerSortEntry> it = arrayList.iterator();
            while (it.hasNext()) {
                StickerSortEntry entry = it.next();
                Integer num2 = invoke.get(StickerConverter.stickerKey(entry.item));
                if (num2 != null) {
                    int intValue = num2.intValue();
                    // Example: provider rank 2 adds (255 - 2) << 8 = 64768, and with local rank 10
                    // the total is 64768 + 245 = 65013.
                    int i = 255 - intValue;
                    entry.priority += i << 8;
                }
            }
            List sorted = ListUtils.sortedWith(new IndexedComparator(10), arrayList);
            // The sorted entries are unwrapped back to bare stickers in sorted order.
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(sorted, 10));
            Iterator<StickerSortEntry> it2 = sorted.iterator();
            while (it2.hasNext()) {
                arrayList2.add(it2.next().item);
            }
            // A new state is built with the original meta and the reordered stickers, so the
            // incoming state's list is not modified.
            setValue = new StickerSetCreated(iMStickerSetMetaData, arrayList2);
        } else {
            setValue = state;
        }
        // LiveData.setValue must run on the main thread, so this observer must be notified there.
        mediator.setValue(setValue);
    }
}
