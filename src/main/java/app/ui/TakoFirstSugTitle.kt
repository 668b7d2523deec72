/*
 * Represents a list row of msgType -4000 that carries two identifiers. The counter-based
 * incrementalId is what retrieveIncrementalId returns, while the uuid alone decides equality and
 * hash.
 */
package app.ui

class TakoFirstSugTitle(
    val uuid: String = IdGenerator.randomUuid()
) : MessageTypeState {

    override val msgType: Int? = -4000

    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    override fun retrieveIncrementalId(): String {
        return incrementalId.toString()
    }

    /**
     * This is set at construction, even though it is declared after the method that reads it.
     */
    val incrementalId: Int = IdCounter.next()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoFirstSugTitle) return false

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "TakoFirstSugTitle(uuid=$uuid)"
    }
}
