/*
 * Wraps an answer message as a list item for its image disclaimer, keyed by that message's uuid
 * for diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoDisclaimerInfo

/**
 * answer卡片下图片的免责声明条目, item id和`anchorMessage`保持一致
 */
data class TakoAnswerImageDisclaimerItem(val anchorMessage: ServerMessage2) : DiffItem2,
    DisclaimerMessage {
    /**
     * messageId and disclaimer are read once at construction, so reassigning the anchor's fields
     * later is not reflected.
     */
    override val messageId: String = anchorMessage.message.uuid
    override val sugInfo: ServerMessage2
        get() = anchorMessage
    override val disclaimer: TakoDisclaimerInfo? = anchorMessage.message.mixFeed?.disclaimer

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return if (item is TakoAnswerImageDisclaimerItem) {
            // Contents match only for the same class, the same id and an equal disclaimer.
            areItemTheSame(item) && disclaimer == item.disclaimer
        } else {
            item == this
        }
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        // Any DisclaimerMessage with the same messageId counts as the same item, not only this
        // class.
        return if (item is DisclaimerMessage) {
            messageId == item.messageId
        } else {
            item == this
        }
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }
}
