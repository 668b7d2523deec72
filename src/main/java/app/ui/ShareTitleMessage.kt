/*
 * A list entry holding a share title text, with the fixed type -10000; equality and hashing depend
 * only on content.
 */
package app.ui

class ShareTitleMessage(
    val content: String = ""
) : MessageTypeState {
    override val msgType: Int?
        get() = -10000

    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    /**
     * No id is stored here: IdCounter.next() is called each time this method runs.
     */
    override fun retrieveIncrementalId(): String {
        return IdCounter.next().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareTitleMessage) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("TakoShareTitleMessage(")
            append("content=").append(content)
            append(")")
        }
    }
}
