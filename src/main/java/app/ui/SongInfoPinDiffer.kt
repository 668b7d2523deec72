/*
 * Extends the song diff with list position and singer. A song that moves into position 0, 1 or 2
 * from another position, or whose singer id changes, is not the same item, and the payload gains
 * PLAY_STATUS, HIDE_PIN, SHOW_PIN or SINGER_CHANGED accordingly. For new positions 3 and above,
 * position plays no part.
 */
package app.ui

import app.ui.KaraokeEvent2.*

/**
 * 在基础比较之外，额外比较位置（0/1/2）与演唱者的差异回调
 */
class SongInfoPinDiffer : SongInfoDiffer() {

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
        oldItem: Song2,
        newItem: Song2
    ): Boolean = isSameContent(oldItem, newItem, oldItemPosition, newItemPosition)

    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int,
        oldItem: Song2?,
        newItem: Song2?
    ): Any? = collectChanges(oldItem!!, newItem!!, oldItemPosition, newItemPosition)

    override fun isSameContent(
        oldItem: Song2,
        newItem: Song2,
        oldPosition: Int,
        newPosition: Int
    ): Boolean {
        val oldSingerId = oldItem.singer?.singerId
        val newSingerId = newItem.singer?.singerId
        // Only the new position is tested: old 4 to new 2 fails the match, while old 2 to new 5
        // passes this check.
        if (newPosition == 0) {
            if (oldPosition != 0) return false
        } else if (newPosition == 1) {
            if (oldPosition != 1) return false
        } else if (newPosition == 2) {
            if (oldPosition != 2) return false
        }
        // Songs without a singer compare equal here, but not to a song whose singer has an id.
        if (oldSingerId != newSingerId) return false
        return super.isSameContent(oldItem, newItem, oldPosition, newPosition)
    }

    override fun collectChanges(
        oldItem: Song2,
        newItem: Song2,
        oldPosition: Int,
        newPosition: Int
    ): Any? {
        // The safe cast gives null when the base returns anything other than a MutableList; then
        // no events are added and null is returned.
        val events = super.collectChanges(oldItem, newItem, oldPosition, newPosition)
            .let { it as? MutableList<KaraokeEvent2> }
        val oldSingerId = oldItem.singer?.singerId
        val newSingerId = newItem.singer?.singerId
        // 移入位置 0/1/2 时分别对应播放状态、隐藏置顶、显示置顶
        if (newPosition == 0) {
            if (oldPosition != 0) events?.add(PLAY_STATUS)
        } else if (newPosition == 1) {
            if (oldPosition != 1) events?.add(HIDE_PIN)
        } else if (newPosition == 2) {
            if (oldPosition != 2) events?.add(SHOW_PIN)
        }
        if (oldSingerId != newSingerId) events?.add(SINGER_CHANGED)
        return events
    }
}
