/*
 * Represents a retry row under an answer bubble as a diff list item. Identity comes from the
 * message uuid, and content also compares both string resource ids. No change payload is offered,
 * so any content change rebinds the whole row.
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

data class TakoAnswerBubbleRetryItem(
    val message: Message?,
    @StringRes val plainTextResourceId: Int,
    @StringRes val interactiveTextResourceId: Int,
    val retryCallback: (() -> Unit)?
) : DiffItem2, TakoIndexAnchor {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other is TakoAnswerBubbleRetryItem) {
            return message?.uuid == other.message?.uuid
        } else {
            return other == this
        }
    }

    /**
     * retryCallback is left out of this check, so replacing only the callback counts as unchanged
     * content.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other is TakoAnswerBubbleRetryItem) {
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
