/*
 * Cache value wrapping one string, with equality and hash taken from that string and the text form
 * Value(value=...).
 */
package app.ui

class StringValue3(val value: String) : CacheValue<String>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue3) return false
        return if (value != other.value) false else true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Value(value=" + value + ')'
    }
}
