/*
 * Holds a message uuid, an integer offset and an optional last suggestion, and compares and hashes
 * them field by field.
 */
package app.ui

class TakoMessageLocation(
    val messageUuid : String?,
    val messageOffset : Int,
    val lastSug : Any?
){
    /**
     * Sets the offset to 0 and limits lastSug to ServerSug2, whereas the primary constructor
     * accepts any value there.
     */
    constructor(messageUuid: String? = null, lastSug: ServerSug2? = null) : this(messageUuid,0,lastSug)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoMessageLocation) return false

        if (messageUuid != other.messageUuid) return false
        if (messageOffset != other.messageOffset) return false
        if (lastSug != other.lastSug) return false

        return true
    }

    /**
     * For example, a null uuid, offset 5 and null lastSug give 31*0+5=5, then 31*5+0=155.
     */
    override fun hashCode(): Int {
        var result = messageUuid?.hashCode() ?: 0
        result = 31 * result + messageOffset
        result = 31 * result + (lastSug?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TakoMessageLocation(messageUUId=$messageUuid, messageOffset=$messageOffset, lastSug=$lastSug)"
    }
}
