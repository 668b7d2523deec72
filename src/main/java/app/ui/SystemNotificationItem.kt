/*
 * A diffable list item wrapping a system notice with its listeners, callbacks, client order and
 * group. Item identity is the notice nid together with the group. Content sameness and the change
 * payload depend on equals and the mutable valid flag.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice

class SystemNotificationItem(
    val notice: MusNotice,
    val interceptors: List<NoticeCellListener>,
    val clientOrder: Int,
    val onDelete: ((SystemNotificationItem) -> Unit)?,
    val onSubscribeStateChange: ((MusNotice, Boolean) -> Unit)?,
    val showWrapper: ((MusNotice, () -> Unit) -> Unit)?,
    val group: Int
) : DiffItem {

    /**
     * Part of equals and of the payload check, but not of hashCode.
     */
    var valid = true

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other is SystemNotificationItem && other == this
    }

    /**
     * The same nid in two different groups counts as two different items.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is SystemNotificationItem && other.notice.nid == notice.nid && other.group == group
    }

    /**
     * Returns NoticeRebindPayload only when both the notice and the valid flag match; otherwise it
     * returns null.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        if (other !is SystemNotificationItem) return null
        return if (other.notice == notice && other.valid == valid)
            NoticeRebindPayload()
        else null
    }

    /**
     * DiffItem is an interface, so super.equals is Any's reference check. This is therefore true
     * only for the same instance, and areContentsTheSame follows it.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
                && other is SystemNotificationItem && valid == other.valid
    }

    /**
     * Combines every constructor field with the 31-multiplier scheme, with null callbacks counted
     * as 0.
     */
    override fun hashCode(): Int {
        var result = notice.hashCode()
        result = 31 * result + interceptors.hashCode()
        result = 31 * result + clientOrder
        result = 31 * result + (onDelete?.hashCode() ?: 0)
        result = 31 * result + (onSubscribeStateChange?.hashCode() ?: 0)
        result = 31 * result + (showWrapper?.hashCode() ?: 0)
        result = 31 * result + group
        return result
    }

    override fun toString() = buildString {
        append("SystemNotificationItem(")
        append("notice=")
        append(notice)
        append(", ")
        append("interceptors=")
        append(interceptors)
        append(", ")
        append("clientOrder=")
        append(clientOrder)
        append(", ")
        append("onDelete=")
        append(onDelete)
        append(", ")
        append("onSubscribeStateChange=")
        append(onSubscribeStateChange)
        append(", ")
        append("showWrapper=")
        append(showWrapper)
        append(", ")
        append("group=")
        append(group)
        append(")")
    }

    companion object {
        /**
         * Copies every field except notice. valid starts as true on the new item, whatever the
         * source item had.
         */
        @JvmStatic
        fun SystemNotificationItem.copyWithNotice(notice: MusNotice) =
            SystemNotificationItem(notice, interceptors, clientOrder, onDelete, onSubscribeStateChange, showWrapper, group)
    }
}
