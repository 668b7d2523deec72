/*
 * Describes one list entry, either an aweme or a first draft, and tells a diffing list when two
 * entries are the same item and when their contents match.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAttrUpdated

/**
 * List item for a subscriber-only video or the first draft.
 * Hash uses the aweme; equality uses the aweme and the draft.
 */
data class SubOnlyVideoItem2(
    val aweme: Aweme?,
    val isAuthor: Boolean?,
    val userId: Long?,
    val secUserId: String?,
    val enterFrom: String?,
    val count: Int?,
    val firstDraft: AwemeDraft?,
    val pageType: PageType17?
) : DiffItem2 {
    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // When both sides have an aweme, they are compared by aid and the attribute-updated flag.
        // Otherwise drafts are compared when both sides have one. Any other pairing, such as both
        // sides empty, counts as changed.
        if (other is SubOnlyVideoItem2) {
            if (aweme != null && other.aweme != null) {
                return aweme.aid == other.aweme.aid &&
                    aweme.isAttrUpdated() == other.aweme.isAttrUpdated()
            }
            if (firstDraft != null && other.firstDraft != null) {
                return firstDraft == other.firstDraft
            }
        }
        return false
    }

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    /**
     * Hashing only the aweme stays consistent with equals, since equal items always share an
     * aweme.
     */
    override fun hashCode(): Int = aweme?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (other is SubOnlyVideoItem2) {
            return aweme == other.aweme && firstDraft == other.firstDraft
        }
        return super.equals(other)
    }

    override fun toString(): String {
        return "SubOnlyVideoItem(aweme=$aweme, isAuthor=$isAuthor, userId=$userId, secUserId=$secUserId, " +
            "enterFrom=$enterFrom, count=$count, firstDraft=$firstDraft, pageType=$pageType)"
    }
}
