/*
 * Adds the singer id to the song diff: a changed id makes two songs different items and appends
 * SINGER_CHANGED to the base payload, with a missing singer treated as a null id.
 */
package app.ui

import app.ui.KaraokeEvent2.*

/**
 * 在基础比较之外，额外比较演唱者的差异回调
 */
class SongInfoSingerDiffer : SongInfoDiffer() {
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
        // Checked before the base fields, so a singer change alone fails the match.
        if (oldItem.singer?.singerId != newItem.singer?.singerId) return false
        return super.isSameContent(oldItem, newItem, oldPosition, newPosition)
    }

    override fun collectChanges(
        oldItem: Song2,
        newItem: Song2,
        oldPosition: Int,
        newPosition: Int
    ): Any? {
        // If the base result is not a MutableList the cast gives null, SINGER_CHANGED is skipped
        // and null is returned.
        val events = super.collectChanges(oldItem, newItem, oldPosition, newPosition)
            .let { it as? MutableList<KaraokeEvent2> }
        if (oldItem.singer?.singerId != newItem.singer?.singerId) {
            events?.add(SINGER_CHANGED)
        }
        return events
    }
}
