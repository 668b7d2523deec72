/*
 * Pairs an ItemAction with an id as a value type. Equality and hashCode use only those two fields,
 * so two messages that differ only in the mutable flag compare equal and hash alike.
 */
package app.ui

class ShortTouchMessage2(val operation: ItemAction, val id: String) {
    var flag: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortTouchMessage2) return false

        if (operation != other.operation) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = operation.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShortTouchMessage(operation=$operation, id=$id)"
    }

}
