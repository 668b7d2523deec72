/*
 * Supplies base slot items, override items and per-key slot counts used by SlotAssemBinder.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface SlotHost<SLOT_TOKEN extends Enum<SLOT_TOKEN>> {
    Map<SLOT_TOKEN, Integer> getSlotCounts();

    List<SlotItem<SLOT_TOKEN>> getSlots();

    List<SlotItem<SLOT_TOKEN>> getOverrideSlots();
}
