package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.ClickSearchWord

/**
 * Feeds a diff-based list where identity and content both use data-class equality over all four
 * fields, so any field change counts as a new item, with no partial-rebind payload.
 */
data class SearchCSItemData(
    val csWord: ClickSearchWord?,
    val itemMobParam: ItemMobParam?,
    val enterGroupId:  String?,
    val mobData: ClickSearchExtra?
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
