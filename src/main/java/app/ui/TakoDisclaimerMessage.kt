/*
 * Represents a disclaimer row with msgType -3000, the same value AIBotPinnedDisclaimerMessage
 * uses. Instances are told apart only by uuid, which also serves as the incremental id and
 * defaults to a random value.
 */
package app.ui

class TakoDisclaimerMessage(
    val uuid: String = IdGenerator.randomUuid()
) : MessageTypeState {

    override val msgType: Int? = -3000

    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    override fun retrieveIncrementalId(): String {
        return uuid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoDisclaimerMessage) return false

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "TakoDisclaimerMessage(uuid=$uuid)"
    }
}
