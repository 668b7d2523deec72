/*
 * Binds subtitle lines to view holders and, on each bind, stamps the clock on chunk data and fires
 * one-time reports for finished chunks. The first pass reports clicks from the last two lines, and
 * the second reports ends from every older line. The isClick and isNext flags make sure each
 * previous chunk is reported only once per kind.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector

class SubtitleLineAdapter(
    val clock: CaptionClock,
    val reportBlockClick: Callback5<Long, Long, Long, Long, Map<String, String>, Unit>,
    val reportBlockEnd: Function2<Long, Long, Unit>
) : LineListAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SubtitleLineViewHolder
        val currentClockTime = clock.now()
        val subtitle = ListProtector.get(items, position)
        // Each bind of this line appends the current time to every chunk's previous chunk. The
        // first entry is therefore the earliest bind and the last entry is the latest.
        subtitle.chunks.forEach {
            it.previousChunk?.startTimes?.add(currentClockTime)
        }
        val spannableBuilder = StringBuilder(subtitle.text())
        val textView = holder.textView
        if (textView?.text != spannableBuilder) {
            holder.textView?.text = spannableBuilder
        }
        if (items.isEmpty() || items.last().chunks.isEmpty()) return
        // Only the last three lines are checked for chunks to report
        val blocksIndexes = items.size - 1 downTo 0
        // The break ends the scan once index falls more than two below the end. For example, with
        // five lines indexes 4 and 3 are visited and 2 stops the scan.
        for (index in blocksIndexes) {
            if (items.size - index > 2) break
            val block = ListProtector.get(items, index)
            val chunks = block.chunks
            for (i in chunks.size - 1 downTo 0) {
                val chunk = ListProtector.get(chunks, i)
                val previousChunk = chunk.previousChunk
                if (previousChunk == null || !chunk.isLast || previousChunk.isClick) continue
                // This reports the earliest recorded start, or 0 if there is none, and the end
                // time, and sends the latest start as caption_end_time.
                reportBlockClick.invoke(
                    previousChunk.lineId,
                    previousChunk.chunkId,
                    previousChunk.startTimes.firstOrNull() ?: 0L,
                    previousChunk.endTime,
                    linkedMapOf("caption_end_time" to (previousChunk.startTimes.lastOrNull() ?: 0L).toString())
                )
                previousChunk.isClick = true
            }
        }
        if (items.size < 3) return
        // This covers every line except the last two; with five lines, that is indexes 0 to 2.
        val blockIndexes = 0..items.size - 1 - 2
        for (index in blockIndexes) {
            val block = ListProtector.get(items, index)
            val chunks = block.chunks
            val chunksIndexes = 0 until chunks.size
            for (i in chunksIndexes) {
                val chunk = ListProtector.get(chunks, i)
                if (!chunk.isLast) continue
                val previousChunk = chunk.previousChunk
                if (previousChunk == null || previousChunk.isNext) continue
                // The first argument is the time since the earliest recorded start, or the raw
                // clock time if no start was recorded.
                reportBlockEnd.invoke(
                    currentClockTime - (previousChunk.startTimes.firstOrNull() ?: 0L),
                    previousChunk.endTime
                )
                previousChunk.isNext = true
            }
        }
    }
}
