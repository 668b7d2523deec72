/*
 * Collapses template slots that share a non-empty sameAssetGroup into one representative per
 * group, keeping the order in which groups first appear, behind a region feature gate.
 * mergeIfEnabled is the gated entry point and delegates to mergeSameAssetGroups, which returns the
 * input slot objects themselves, with their fields rewritten, rather than copies.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot
import java.util.Collections

/** 同片段合并：同 sameAssetGroup 槽位收敛为代表项（时长取最大） */
object SlotGroupMerger {

    /**
     * The flag is true only when merging removed at least one slot; otherwise the original list is
     * returned.
     */
    fun mergeIfEnabled(slots: List<TemplateSlot>, isUserCN: Boolean): Pair<Boolean, List<TemplateSlot>> {
        if (!FeatureGate9.isEnabledFor(isUserCN)) {
            return false to slots
        }
        val merged = mergeSameAssetGroups(slots)
        if (merged.size < slots.size) {
            return true to merged
        }
        return false to slots
    }

    fun mergeSameAssetGroups(slots: List<TemplateSlot>): List<TemplateSlot> {
        val grouped = linkedMapOf<String, MutableList<TemplateSlot>>()
        // Groups in order of first appearance; a slot without a group stands alone.
        val groups = mutableListOf<List<TemplateSlot>>()
        for (slot in slots) {
            val key = slot.sameAssetGroup
            // Null or empty keys never merge, so two ungrouped slots stay separate.
            if (key.isNullOrEmpty()) {
                groups.add(Collections.singletonList(slot))
            } else {
                // A group list joins groups only when its key is first seen, so later members land
                // in the same list; e.g. keys A, none, A give groups [A1, A3] and [slot 2].
                grouped.getOrPut(key) { mutableListOf<TemplateSlot>().also { groups.add(it) } }.add(slot)
            }
        }

        val result = mutableListOf<TemplateSlot>()
        groups.forEach { items ->
            val representative = items.maxByOrNull { it.duration } ?: throw NoSuchElementException()
            // Carry over attributes from the other slots of the group.
            representative.magicSupportType = items.firstOrNull { it.magicSupportType != null }?.magicSupportType
            // Each of these becomes the first non-null value in the group, or null if every member
            // has none.
            representative.originMaterialType = items.firstOrNull { it.originMaterialType != null }?.originMaterialType
            representative.freezeGroup = items.firstOrNull { it.freezeGroup != null }?.freezeGroup
            representative.isReverseVideo = items.any { it.isReverseVideo == true }
            result.add(representative)
        }
        return result
    }
}
