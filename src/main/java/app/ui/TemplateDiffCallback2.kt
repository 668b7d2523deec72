/*
 * Compares two lists of TemplateData for a list diff. Items count as the same only when both
 * positions hold the very same object, and their contents count as unchanged when their type
 * fields are equal.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData

/**
 * nimble 模版的 Diff
 */
class TemplateDiffCallback2(
    val oldList: List<TemplateData>,
    val newList: List<TemplateData>
) : DiffCallbackBase2() {
    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This is an identity check, so an equal but newly built TemplateData counts as a
        // different item.
        return ListProtector.get(oldList, oldItemPosition) === ListProtector.get(newList, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = ListProtector.get(oldList, oldItemPosition)
        val newData = ListProtector.get(newList, newItemPosition)
        // Only type is compared; other fields do not affect the result.
        return oldData.type == newData.type
    }
}
