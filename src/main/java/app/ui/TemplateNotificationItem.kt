/*
 * A diffable list item for a template-rendered notice, carrying tracking context (timeline type,
 * tab, page, search and creator info) plus delete, long-click and preload callbacks. For list
 * diffing, identity is the notice nid and contents compare only the notice, while equals compares
 * every field. The ItemDiffable side reports any other TemplateNotificationItem as changed.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice

class TemplateNotificationItem(
    val notice: MusNotice,
    val timelineType: String,
    val tabName: String,
    val enterFrom: String = "notification_page",
    val isAggregatePage: Boolean,
    val templateInterceptors: List<NoticeCellListener>,
    val handleUnread: Boolean = false,
    val pageName: String? = null,
    val searchInfo: SearchTemplateInfo? = null,
    val creatorInfo: CreatorInboxTrackingParam? = null,
    val itemBtmPrefix: String? = null,
    val onDelete: (MusNotice) -> Unit,
    val onLongCLick: (MusNotice) -> Unit,
    val preLoadMore: (() -> Unit)? = null,
    val extraMap: Map<String, String>? = null
) : DiffItem, ItemDiffable {

    /**
     * A non-matching type gives a null notice on the right, so the result is false.
     */
    override fun areContentsTheSame(other: DiffItem) =
        notice == (other as? TemplateNotificationItem)?.notice

    override fun areItemTheSame(other: DiffItem) =
        notice.nid == (other as? TemplateNotificationItem)?.notice?.nid

    /**
     * The first flag says the notices differ and the second says their isCache values differ; for
     * example, equal notices give (false, false).
     */
    override fun getChangePayload(other: DiffItem): Any? {
        if (other !is TemplateNotificationItem) return null
        return NoticeChangePayload(
            !(notice.equals(other.notice)),
            notice.isCache != other.notice.isCache
        )
    }

    /**
     * Never reports "unchanged" for a TemplateNotificationItem. Any other type is reported as
     * changed with the reason "unknown".
     */
    override fun isItemChanged(other: DiffItem): ItemChangeResult {
        if (other is TemplateNotificationItem) {
            return changed()
        }
        return changedWithReason("unknown")
    }

    override fun biz() = BizTypes.notification

    /**
     * For example, nid "123" gives "notice_123"; a null nid gives "notice_null".
     */
    override fun itemUniqueId() =
        buildString {
            append("notice_")
            append(notice.nid)
        }

    /**
     * Compares every constructor field, including the callbacks, whereas areContentsTheSame looks
     * only at the notice.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateNotificationItem) return false

        if (notice != other.notice) return false
        if (timelineType != other.timelineType) return false
        if (tabName != other.tabName) return false
        if (enterFrom != other.enterFrom) return false
        if (isAggregatePage != other.isAggregatePage) return false
        if (templateInterceptors != other.templateInterceptors) return false
        if (handleUnread != other.handleUnread) return false
        if (pageName != other.pageName) return false
        if (searchInfo != other.searchInfo) return false
        if (creatorInfo != other.creatorInfo) return false
        if (itemBtmPrefix != other.itemBtmPrefix) return false
        if (onDelete != other.onDelete) return false
        if (onLongCLick != other.onLongCLick) return false
        if (preLoadMore != other.preLoadMore) return false
        if (extraMap != other.extraMap) return false

        return true
    }

    /**
     * Uses the nid parsed as an Int; for example, "12345" hashes to 12345. A null nid, a
     * non-numeric nid or one outside the Int range all hash to 0.
     */
    override fun hashCode(): Int {
        return notice.nid?.toIntOrNull() ?: 0
    }

    override fun toString(): String {
        return "TemplateNotificationItem(notice=$notice, timelineType=$timelineType, tabName=$tabName, enterFrom=$enterFrom, isAggregatePage=$isAggregatePage, templateInterceptors=$templateInterceptors, handleUnread=$handleUnread, pageName=$pageName, searchInfo=$searchInfo, creatorInfo=$creatorInfo, itemBtmPrefix=$itemBtmPrefix, onDelete=$onDelete, onLongCLick=$onLongCLick, preLoadMore=$preLoadMore, extraMap=$extraMap)"
    }

}
