/*
 * Wraps one school post for list diffing. Identity is the post's aid plus its fetch time. Content
 * equality also compares the whole aweme, the dig flag and the video play address. A change in the
 * dig flag alone produces a SchoolUserDiggPayload.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean

/**
 * 学校帖子列表条目
 */
data class SchoolPostItem(
    val aweme: Aweme,
    val userDigged: Boolean,
    val time: Long,
    val source: Int,
    val logPbBean: LogPbBean?,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        val otherItem = other as? SchoolPostItem
        // Because time is set at fetch, the same post returned by two fetches counts as two
        // different items.
        return otherItem != null &&
            aweme.aid == otherItem.aweme.aid &&
            time == otherItem.time
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        val otherItem = other as? SchoolPostItem ?: return false
        return otherItem.aweme == aweme &&
            otherItem.userDigged == userDigged &&
            otherItem.aweme.video?.playAddr?.equals(aweme.video?.playAddr) == true &&
            time == otherItem.time
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        // For every other change, null is returned.
        return if (newItem is SchoolPostItem && newItem.userDigged != userDigged) {
            SchoolUserDiggPayload(newItem.userDigged)
        } else {
            null
        }
    }
}
