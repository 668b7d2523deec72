/*
 * Merges template slots that share a non-empty freezeGroup into their first slot, keeping the
 * groups in first-seen order. Slots with a non-empty freezeFromUUID but no group are dropped.
 * Slots that other slots freeze from take their own uuid as freezeGroup. Head slots are changed in
 * place.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot

object TemplateSlotGrouper {
    /**
     * Collects slots sharing a freeze group and merges each group into its first slot.
     * The flag is true when any slots were merged.
     */
    @JvmStatic
    fun groupFrozenSlots(list: List<TemplateSlot>): Pair<Boolean, List<TemplateSlot>> {
        val groups = ArrayList<List<TemplateSlot>>()
        // The map is used only to look up groups. The same list objects also sit in groups, so
        // later members join the list at the position of the group's first slot.
        val groupsByKey = LinkedHashMap<String?, MutableList<TemplateSlot>>()
        val frozenSlots = ArrayList<TemplateSlot>()
        for (templateSlot in list) {
            if (Reflections22.isNotEmpty(templateSlot.freezeFromUUID)) {
                frozenSlots.add(templateSlot)
            }
        }
        val frozenFromUuids = ArrayList<String?>()
        val frozenIterator = frozenSlots.iterator()
        while (frozenIterator.hasNext()) {
            frozenFromUuids.add(frozenIterator.next().freezeFromUUID)
        }
        val slotIterator = list.iterator()
        while (slotIterator.hasNext()) {
            val slot = slotIterator.next()
            val freezeGroup = slot.freezeGroup
            if (freezeGroup != null) {
                if (freezeGroup.length != 0) {
                    val key: String? = slot.freezeGroup
                    var group = groupsByKey.get(key)
                    if (group == null) {
                        group = ArrayList()
                        groups.add(group)
                        groupsByKey.put(key, group)
                    }
                    group.add(slot)
                    continue
                }
            }
            val freezeFromUUID = slot.freezeFromUUID
            if (freezeFromUUID != null) {
                if (freezeFromUUID.length != 0) {
                    continue
                }
            }
            val isFreezeSource = frozenFromUuids.contains(slot.uuid)
            if (isFreezeSource) {
                // The new freezeGroup does not regroup this slot. It still becomes a group of one,
                // because grouping was decided earlier in this pass.
                slot.freezeGroup = slot.uuid
            }
            groups.add(listOf(slot))
        }
        for (group in groups) {
            // This clears the members' freezeGroup, but the group is still merged below.
            if (group.all { it.freezeRefVideoUUID != null }) {
                for (groupSlot in group) {
                    groupSlot.freezeGroup = null
                }
            }
        }
        val merged = ArrayList<TemplateSlot>()
        for (group in groups) {
            val head = group.first()
            val clipStart = group.first().clipStart
            var totalDuration = 0.0
            for (groupSlot in group) {
                totalDuration += groupSlot.duration
            }
            // Example: clipStart 1.0 with slot durations 2.0 and 3.0 gives clipEnd 6.0.
            head.clipEnd = clipStart + totalDuration
            var match = group.firstOrNull { it.originMaterialType != null }
            head.originMaterialType = match?.originMaterialType
            match = group.firstOrNull { it.magicSupportType != null }
            head.magicSupportType = match?.magicSupportType
            if (group.isNotEmpty()) {
                val anyReversed = group.any { it.isReverseVideo == true }
                head.setReverseVideo(anyReversed)
            } else {
                head.setReverseVideo(false)
            }
            merged.add(head)
        }
        // False returns the input list only when nothing shrank, though slots may already have
        // been changed. Example: four slots where two share a group give three slots and true.
        return if (merged.size < list.size) Pair(true, merged) else Pair(false, list)
    }
}
