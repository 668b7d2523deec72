/*
 * Represents a retry row for an answer as a diff list item. Identity comes from the message uuid,
 * and content adds both string resource ids. Since getChangePayload returns null, a changed row is
 * rebound in full.
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

data class TakoAnswerRetryItem(
    val message: Message?,
    @StringRes val plainTextResourceId: Int,
    @StringRes val interactiveTextResourceId: Int,
) : DiffItem2, TakoIndexAnchor {
    /**
     * Two items whose messages are both null, or whose uuids are both null, count as the same item
     * because null equals null.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other is TakoAnswerRetryItem) {
            return message?.uuid == other.message?.uuid
        } else {
            return other == this
        }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other is TakoAnswerRetryItem) {
            return areItemTheSame(other) &&
                    plainTextResourceId == other.plainTextResourceId &&
                    interactiveTextResourceId == other.interactiveTextResourceId
        } else {
            return other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

}
