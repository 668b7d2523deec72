/*
 * Represents a msgType -9000 row tied to an anchor reply card. Equality and hash follow that card,
 * so two instances for the same card are equal.
 */
package app.ui

class TakoImageDisclaimerMessage(
    val anchorMessage: ReplyCard,
) : MessageTypeState {

    override val msgType: Int? = -9000

    override var messageTopMargin = BubbleMarginConfig.defaultMargin()

    /**
     * The id is taken from IdCounter on each call rather than stored in a field.
     */
    override fun retrieveIncrementalId(): String {
        return IdCounter.next().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoImageDisclaimerMessage) return false

        if (anchorMessage != other.anchorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return anchorMessage.hashCode()
    }

    override fun toString(): String {
        return "TakoImageDisclaimerMessage(anchorMessage=$anchorMessage)"
    }

}
