/*
 * Derives the displayed slot list from HistoryPageParams by running frozen-slot grouping and then
 * merging. It also maps a position in that list back to an index in the original slots. Each step
 * returns a flag and a list, and the list is copied only when the flag is true, so with no changes
 * the original list instance comes back. resolveIndex relies on resolveSlots to decide whether
 * positions shift.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class TemplateSlotResolver {

    public static final List<TemplateSlot> resolveSlots(HistoryPageParams historyPageParams) {
        List<TemplateSlot> originalSlots = historyPageParams.slots;
        Pair<Boolean, List<TemplateSlot>> pair1 = TemplateSlotGrouper.groupFrozenSlots(originalSlots);
        List<TemplateSlot> originalSlots2;
        if (!pair1.getFirst()) {
            originalSlots2 = originalSlots;
        } else {
            originalSlots2 = new ArrayList(pair1.getSecond());
        }

        Pair<Boolean, List<TemplateSlot>> pair2 = SlotGroupMerger.mergeSlots(originalSlots2, historyPageParams.mergeConfig);
        List<TemplateSlot> originalSlots3;
        if (!pair2.getFirst()) {
            originalSlots3 = originalSlots2;
        } else {
            originalSlots3 = new ArrayList(pair2.getSecond());
        }
        return originalSlots3;
    }

    public static final Integer resolveIndex(HistoryPageParams historyPageParams, int position) {
        // An empty slot list gives no index at all. This differs from an out-of-range position,
        // which falls back to selectedIndex.
        if (historyPageParams.slots.isEmpty()) {
            return null;
        } else {
            List<TemplateSlot> list = resolveSlots(historyPageParams);
            if (position >= 0 && position < resolveSlots(historyPageParams).size()) {
                // When resolving changed the slot count, the position is returned as is rather
                // than mapped through the groups.
                if (list.size() != historyPageParams.slots.size()) {
                    return position;
                } else {
                    TemplateSlot slot = (TemplateSlot)ListProtector.get(historyPageParams.slots, position);
                    // Find the group that contains the slot at this position
                    Iterator<?> localIterator = historyPageParams.slotGroups.iterator();
                    List<?> _list;
                    do {
                        if (!localIterator.hasNext()) {
                            _list = null;
                            break;
                        }

                        Object element = localIterator.next();
                        if (((List)element).contains(slot)) {
                            _list = (List)element;
                            break;
                        }
                    } while(true);

                    if (_list != null) {
                        Object lastSlot = ListUtils17.pickAnchor(_list);
                        if (lastSlot != null) {
                            // indexOf yields -1 if the anchor is not in slots.
                            return historyPageParams.slots.indexOf(lastSlot);
                        }
                    }

                    return position;
                }
            } else {
                return historyPageParams.selectedIndex.getValue();
            }
        }
    }
}
