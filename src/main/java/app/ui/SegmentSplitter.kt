/*
 * Segments one caption sticker, then walks the segments with a running character offset to divide
 * them at a character position. Segments wholly before the position go left and those wholly after
 * go right. The one segment that spans the position is cut in two, with its time shared in
 * proportion to characters. Both lists then pass through TrailingSpaceMerger.
 */
package app.ui

import kotlin.Pair

/**
 * Splits a caption sticker's segments into two lists at a character position.
 */
class SegmentSplitter(
    sticker: TextStickerCaptionSource,
) : TextStickerLogger(sticker) {

    val sticker: CaptionSource = sticker

    fun splitAt(position: Int): Pair<List<TextSegment>, List<TextSegment>> {
        val segmenter = CaptionSegmenter(sticker, trimLeading = false)
        logSticker { "split sticker segmentation" }
        val allSegments = segmenter.segment()
        logSticker { "split sticker segments: $allSegments" }

        val left = mutableListOf<TextSegment>()
        val right = mutableListOf<TextSegment>()
        var charOffset = 0
        allSegments.forEachIndexed { _, segment ->
            val segmentEnd = charOffset + segment.text.length - 1
            if (segmentEnd < position) {
                left.add(segment)
            } else if (charOffset > position) {
                right.add(segment)
            } else {
                val segmentLength = segment.text.length
                val duration = segment.endMs - segment.startMs
                val localPos = position - charOffset
                val leftText = segment.text.substring(0, localPos)
                val leftSegment = TextSegment().also {
                    it.text = leftText
                    it.startMs = segment.startMs
                    // Example: "hello" at 0–1000 with charOffset 10 and position 12 gives localPos
                    // 2, so the left piece is "he" at 0–400 and the right piece is "llo" at
                    // 400–1000.
                    it.endMs = it.startMs + (localPos.toFloat() / segmentLength * duration).toInt()
                }
                left.add(leftSegment)
                val rightText = segment.text.substring(localPos)
                right.add(TextSegment().also {
                    it.text = rightText
                    it.startMs = segment.startMs + (localPos.toFloat() / segmentLength * duration).toInt()
                    it.endMs = segment.endMs
                })
            }
            // Advances by the full text length, so later offsets match character positions in the
            // concatenated segment text.
            charOffset += segment.text.length
        }

        val normalizedLeft = TrailingSpaceMerger(left).collapseWhitespace()
        val normalizedRight = TrailingSpaceMerger(right).collapseWhitespace()
        val result = Pair(normalizedLeft, normalizedRight)
        logSticker { "generate split sticker 1 segments: $result" }
        logSticker { "generate split sticker 2 segments: $result" }
        return result
    }
}
