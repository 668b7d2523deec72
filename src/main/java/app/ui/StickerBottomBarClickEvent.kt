/*
 * Sticker bottom-bar click event with hand-written equality, hashing and text over the action
 * type, slot and track.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class StickerBottomBarClickEvent(val eventType: StickerAction2) {
    /**
     * slot and track are vals initialised to null and are not constructor parameters, so two
     * events are equal exactly when their eventType values are equal.
     */
    val slot: NLETrackSlot? = null
    val track: NLETrack? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerBottomBarClickEvent) return false

        if (eventType != other.eventType) return false
        if (slot != other.slot) return false
        if (track != other.track) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        // A null slot or track contributes 0 to the hash.
        result = 31 * result + (slot?.hashCode() ?: 0)
        result = 31 * result + (track?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StickerBottomBarClickEvent(eventType=$eventType, slot=$slot, track=$track)"
    }
}
