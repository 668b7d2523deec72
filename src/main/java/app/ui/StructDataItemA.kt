/*
 * Holds an EditTaskExtras with growable lists of NLETrack and NLETrackSlot, all three taking part
 * in equality and hashing.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class StructDataItemA(val task: EditTaskExtras) {
    val tracks: MutableList<NLETrack> = ArrayList()
    val slots: MutableList<NLETrackSlot> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StructDataItemA) return false
        if (task != other.task) return false
        if (tracks != other.tracks) return false
        if (slots != other.slots) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash includes the list contents, so adding or removing tracks or slots after storing
        // the object in a hashed collection changes its hash and breaks lookup.
        var result = task.hashCode()
        result = 31 * result + tracks.hashCode()
        result = 31 * result + slots.hashCode()
        return result
    }
    override fun toString(): String = "StructDataItemA(task=$task, tracks=$tracks, slots=$slots)"
}
