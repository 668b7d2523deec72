/*
 * Merges a host's base and override slot lists by slot key and attaches one child assem for each
 * slot that has a count. mergeSlots keeps first-seen key order, lets overrides replace values in
 * place and appends new keys at the end. bindSlots then wraps each item with its count in a
 * UiAssemInitializer.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

import java.util.LinkedHashMap;
import java.util.List;

public final class SlotAssemBinder {
    public static <SLOT_TOKEN extends Enum<SLOT_TOKEN>> void bindSlots(SlotHost<SLOT_TOKEN> host, UIAssem assem, List<? extends SlotItem<SLOT_TOKEN>> list) {
        for (SlotItem<SLOT_TOKEN> slotItem : list) {
            Integer num = host.getSlotCounts().get(slotItem.getSlotKey());
            // A key with no count is skipped; later items are still bound.
            if (num == null) {
                continue;
            }
            AssemUtils.addChildAssem(assem, new UiAssemInitializer(assem, slotItem, num.intValue()));
        }
    }

    public static <SLOT_TOKEN extends Enum<SLOT_TOKEN>> List<SlotItem<SLOT_TOKEN>> mergeSlots(SlotHost<SLOT_TOKEN> host) {
        List<SlotItem<SLOT_TOKEN>> list = host.getSlots();
        int mapCapacity = MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // Example: base [A1, B1] with overrides [B2, C2] gives [A1, B2, C2]. A duplicate key
        // inside the base list keeps its first position but holds the later item.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (Object obj : list) {
            linkedHashMap.put(((SlotItem) obj).getSlotKey(), obj);
        }
        LinkedHashMap mutableMap = new LinkedHashMap(linkedHashMap);
        List<SlotItem<SLOT_TOKEN>> overrideSlots = host.getOverrideSlots();
        if (overrideSlots != null) {
            // Override slots replace base slots that share the same key.
            for (SlotItem<SLOT_TOKEN> slotItem : overrideSlots) {
                mutableMap.put(slotItem.getSlotKey(), slotItem);
            }
        }
        return ListUtils.toImmutableList(mutableMap.values());
    }
}
