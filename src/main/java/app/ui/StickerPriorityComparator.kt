/*
 * Orders inserted stickers by descending source priority. For example, priorities 3 and 5 put the
 * 5 first. At equal priority, two CO_HOST_SAME items sort newest startTime first, and a co-host
 * item goes before a non-co-host one.
 */
package app.ui

object StickerPriorityComparator : Comparator<InsertStickerItem> {
    override fun compare(o1: InsertStickerItem, o2: InsertStickerItem): Int {
        if (o2.insertStickerType.priority > o1.insertStickerType.priority) return 1
        if (o2.insertStickerType.priority >= o1.insertStickerType.priority) {
            // same priority: co-host stickers are ordered by start time, latest first
            if (o1.insertStickerType == EffectSource2.CO_HOST_SAME && o2.insertStickerType == EffectSource2.CO_HOST_SAME) {
                return o2.startTime.compareTo(o1.startTime)
            }
            if (o1.insertStickerType != EffectSource2.CO_HOST_SAME && o2.insertStickerType != EffectSource2.CO_HOST_SAME) return 0
            // With equal priority and only o2 co-host, returning 1 places o2 first.
            if (o1.insertStickerType != EffectSource2.CO_HOST_SAME) return 1
        }
        return -1
    }
}
