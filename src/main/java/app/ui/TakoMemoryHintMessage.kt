/*
 * Represents a msgType -8000 hint row. Its uuid, random by default, is both its incremental id and
 * the only basis of equality and hash, so each instance built with the default is distinct.
 */
package app.ui

class TakoMemoryHintMessage(
    val uuid: String = IdGenerator.randomUuid()
) : MessageTypeState {

    override val msgType: Int? = -8000

    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    override fun retrieveIncrementalId(): String {
        return uuid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoMemoryHintMessage) return false

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "TakoMemoryHintMessage(uuid=$uuid)"
    }
}
