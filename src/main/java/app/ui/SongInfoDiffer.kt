/*
 * Supplies list-diff callbacks for Song2. areItemsTheSame counts two songs as one item only when
 * their id and every displayed field match, while getChangePayload returns a list of KaraokeEvent2
 * values, one per differing field. Subclasses extend isSameContent and collectChanges together, so
 * both must test the same fields to keep identity and payload in step.
 */
package app.ui

import app.ui.KaraokeEvent2.*

open class SongInfoDiffer : DiffBase<Song2>() {

    companion object {
        /** 比较 viewerCount 以及前三组 imageModels 是否一致 */
        fun hasSameTracks(a: Song2, b: Song2): Boolean {
            if (a.viewerCount != b.viewerCount) return false
            // zip stops at the shorter list and take keeps at most three pairs, so lists of sizes
            // 5 and 2 compare 2 pairs, and two empty lists match when viewerCount is equal.
            val pairs = a.imageModels.zip(b.imageModels).take(3)
            return pairs.all { it.first == it.second }
        }
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
        oldItem: Song2,
        newItem: Song2
    ): Boolean = isSameContent(oldItem, newItem, oldItemPosition, newItemPosition)

    // Final so no subclass changes it; the result rests on Song2 equality.
    final override fun areContentsTheSame(oldItem: Song2, newItem: Song2): Boolean {
        return oldItem == newItem
    }

    // Both items are asserted with !!, so a null entry throws NullPointerException.
    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int,
        oldItem: Song2?,
        newItem: Song2?
    ): Any? = collectChanges(oldItem!!, newItem!!, oldItemPosition, newItemPosition)

    open fun isSameContent(
        oldItem: Song2,
        newItem: Song2,
        oldPosition: Int,
        newPosition: Int
    ): Boolean {
        // Two fallback songs never count as the same item, whatever their other fields.
        if (oldItem.isFallback && newItem.isFallback) return false
        if (oldItem.isFavorite != newItem.isFavorite) return false
        if (oldItem.addStatus != newItem.addStatus) return false
        if (oldItem.isRequested != newItem.isRequested) return false
        if (oldItem.isRequestedForSelf != newItem.isRequestedForSelf) return false
        if (oldItem.playStatus != newItem.playStatus) return false
        if (oldItem.cover != newItem.cover) return false
        if (!hasSameTracks(oldItem, newItem)) return false
        // Id is checked last; any differing displayed field above already makes the songs
        // different items.
        return oldItem.id == newItem.id
    }

    open fun collectChanges(
        oldItem: Song2,
        newItem: Song2,
        oldPosition: Int,
        newPosition: Int
    ): Any? {
        // A mutable list, so subclasses can cast it and append their own events; an empty list
        // means no checked field changed. Example: a new cover and a new favourite flag give
        // [FAV_CHANGE, COVER_CHANGED].
        val events = mutableListOf<KaraokeEvent2>()
        if (oldItem.isFavorite != newItem.isFavorite) events.add(FAV_CHANGE)
        // Any addStatus change, including one to ADDING, is reported as ADDED.
        if (oldItem.addStatus != newItem.addStatus) events.add(ADDED)
        if (oldItem.isRequested != newItem.isRequested) events.add(REQUESTED)
        if (oldItem.isRequestedForSelf != newItem.isRequestedForSelf) events.add(REQUESTED_FOR_SELF)
        if (oldItem.playStatus != newItem.playStatus) events.add(PLAY_STATUS)
        if (oldItem.cover != newItem.cover) events.add(COVER_CHANGED)
        if (!hasSameTracks(oldItem, newItem)) events.add(USER_INFO_CHANGED)
        return events
    }
}
