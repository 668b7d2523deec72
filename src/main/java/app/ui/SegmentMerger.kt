/*
 * Segments two caption stickers separately and concatenates the results. The second sticker's
 * segments are shifted by the end time of the first sticker's last segment, so the right part
 * plays after the left.
 */
package app.ui

/**
 * Merges the segments of two caption stickers into one list, placing the second after the first.
 */
class SegmentMerger(
    leftSticker: TextStickerCaptionSource,
    rightSticker: TextStickerCaptionSource,
) : TextStickerLogger(leftSticker) {

    val leftSticker: CaptionSource = leftSticker
    val rightSticker: CaptionSource = rightSticker

    fun merge(): List<TextSegment> {
        logSticker { "merge sticker segmentation" }
        // Only the left sticker uses trimLeading, so only its tail can be cut by a negative end
        // adjustment.
        val leftSegments = CaptionSegmenter(leftSticker, trimLeading = true).segment()
        logSticker { "merge sticker 1 segments: $leftSegments" }
        // Example: if the last left segment ends at 1500, a right segment at 0–400 becomes
        // 1500–1900. An empty left list gives no shift.
        val leftDuration = leftSegments.lastOrNull()?.endMs ?: 0
        val rightSegments = CaptionSegmenter(rightSticker, trimLeading = false).segment()
        logSticker { "merge sticker 2 segments: $rightSegments" }
        val merged = ArrayList<TextSegment>().apply {
            leftSegments.forEach { add(it) }
            rightSegments.forEach {
                // Shifts the right segmenter's own segment objects in place instead of copying
                // them.
                it.startMs += leftDuration
                it.endMs += leftDuration
                add(it)
            }
        }
        logSticker { "merge sticker result: $merged" }
        return merged
    }
}
