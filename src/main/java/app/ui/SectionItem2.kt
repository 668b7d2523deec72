/*
 * Base for feed list items that pair a page item with its section name, defining the identity and
 * content checks used when diffing lists.
 */
package app.ui

import webcast.api.feed.ToplivePageItem

abstract class SectionItem(
    val item: ToplivePageItem,
    val section: String
) : DiffItem {

    var requestId: String? = null

    override fun areItemTheSame(seu: DiffItem): Boolean {
        // Items in "you_may_like" match only by equality; in other sections any two items of the
        // same concrete class count as the same item.
        return if (section == "you_may_like") {
            seu == this
        } else {
            seu.javaClass === javaClass
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean = (seu == this)

    override fun getChangePayload(seu: DiffItem): Any? = null

    override fun toString(): String {
        return "${javaClass.simpleName}[section:${section},itemId:${item.itemId},detail:${buildString {
            append(
                item.room?.owner?.nickName ?: ""
            )
        }},requestId=$requestId]"
    }
}
