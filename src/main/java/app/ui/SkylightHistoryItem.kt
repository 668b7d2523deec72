/*
 * Diff item for a skylight history row. Rows count as the same when their collection ids match,
 * and their contents match only when all three fields are equal. The payload flags which of those
 * fields changed so a bound row can update just those parts.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem

data class DramaSkylightHistoryItem(

    val skylightCommonItem: SkylightCommonItem,

    val totalItems: Int,

    val isDarkMode: Boolean

) : DiffItem2 {

    override fun areItemTheSame(i: DiffItem2): Boolean {

        // Only the collection id decides identity, so changes to the count or dark mode are
        // handled as content changes.
        return i is DramaSkylightHistoryItem && skylightCommonItem.collectionId == i.skylightCommonItem.collectionId

    }

    override fun areContentsTheSame(i: DiffItem2): Boolean {

        if (i !is DramaSkylightHistoryItem) return false

        return skylightCommonItem == i.skylightCommonItem && totalItems == i.totalItems && isDarkMode == i.isDarkMode

    }

    override fun getChangePayload(i: DiffItem2): Any? {

        if (i is DramaSkylightHistoryItem) {

            val item = i

            return DramaSkylightHistoryDiff(

                isDarkModeChanged = isDarkMode != item.isDarkMode,

                totalItemsChanged = totalItems != item.totalItems,

                skylightCommonItemChanged = skylightCommonItem != item.skylightCommonItem

            )

        }

        // No payload when the other item is a different type.
        return null

    }

}
