/*
 * Holds an EditTaskExtras with growable lists of TrackSlotHolder and StateChangeInfo, compared and
 * hashed together.
 */
package app.ui

class StructDataItemB(val task: EditTaskExtras) {
    val tracks: MutableList<TrackSlotHolder> = ArrayList()
    val slots: MutableList<StateChangeInfo> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StructDataItemB) return false
        if (task != other.task) return false
        // Lists compare element by element in order, so two items with the same task but different
        // list order are unequal, and mutating the lists changes the hash.
        if (tracks != other.tracks) return false
        if (slots != other.slots) return false
        return true
    }
    override fun hashCode(): Int {
        var result = task.hashCode()
        result = 31 * result + tracks.hashCode()
        result = 31 * result + slots.hashCode()
        return result
    }
    override fun toString(): String = "StructDataItemB(task=$task, tracks=$tracks, slots=$slots)"
}
