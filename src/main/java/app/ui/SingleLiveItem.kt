/*
 * Wraps a single live notice for the inbox list, with the same flag-gated diffing as the
 * double-room row but keyed on the user rather than on link-mic data. With isNoticeRankEnabled on,
 * both the item and the content checks compare uid, roomId, sortKey and reRankSequence. A row
 * whose sort position changes is therefore treated as a different item, not as an update.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice

/**
 * 直播数据类
 */
class SingleLiveItem(private val liveNotice: InboxLiveNotice?, val isWithBreathAV: Boolean) : InboxLiveNoticeItem() {

    private val available = true
    private val user = liveNotice?.user

    /**
     * All three live row classes report the same cell type, so the class checks in the diff
     * methods are what tell them apart.
     */
    override fun getCellType() = CELL_TYPE

    override fun isSingleUser() = false

    override fun getLiveNotice() = liveNotice

    override fun isAvailable() = available

    override fun isWithBreathAVEnabled() = isWithBreathAV

    override fun getUser() = user

    override fun hashCode(): Int {
        if (!isNoticeRankEnabled) {
            return super.hashCode()
        }

        // Kotlin's nullable hashCode returns 0 when the notice, user or uid is null, so all such
        // rows share one hash.
        return liveNotice?.user?.uid.hashCode()
    }

    override fun areContentsTheSame(other: DiffItem2<InboxNoticeList>): Boolean {
        if (!isNoticeRankEnabled) {
            // Calls other's equals; for a SingleLiveItem with ranking off, that is superclass
            // equality.
            return other == this
        }

        if (other !is SingleLiveItem) {
            return false
        }

        val uidInfo = liveNotice?.user?.uid
        val uidOther = other.liveNotice?.user?.uid
        val roomIdInfo = liveNotice?.user?.roomId
        val roomIdOther = other.liveNotice?.user?.roomId

        return uidInfo == uidOther && roomIdInfo == roomIdOther && sortKey == other.sortKey && reRankSequence == other.reRankSequence
    }

    override fun areItemTheSame(other: DiffItem2<InboxNoticeList>): Boolean {
        if (!isNoticeRankEnabled) {
            return other is SingleLiveItem
        }

        if (other !is SingleLiveItem) {
            return false
        }

        val uidInfo = liveNotice?.user?.uid
        val uidOther = other.liveNotice?.user?.uid
        val roomIdInfo = liveNotice?.user?.roomId
        val roomIdOther = other.liveNotice?.user?.roomId

        return uidInfo == uidOther && roomIdInfo == roomIdOther && sortKey == other.sortKey && reRankSequence == other.reRankSequence
    }

    override fun equals(other: Any?): Boolean {
        if (!isNoticeRankEnabled) {
            return super.equals(other)
        }

        if (other !is DiffItem2<*>) {
            return false
        }

        return areContentsTheSame(other as DiffItem2<InboxNoticeList>)
    }

    override fun toString() = "SingleLiveItem(liveNotice=$liveNotice, isWithBreathAV=$isWithBreathAV)"

    companion object {
        const val CELL_TYPE = "live"
    }
}
