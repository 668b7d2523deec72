/*
 * Animates fading text. Each tick raises every tracked alpha in StreamAlphaSpanHandler.alphaSpans,
 * drops positions that reach 255, and has the handler redraw each key's spans. It clears isEnabled
 * and stops once the map is empty when a frame starts. A state emptied in one frame is removed at
 * the start of the next.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun runStreamAlphaLoop() {
    val frameDuration = StreamAlphaSpanHandler.alphaDelayLazy.value.toLong()
    delay(frameDuration)

    while (true) {
        val frameDuration2 = StreamAlphaSpanHandler.alphaDelayLazy.value.toLong()
        // This step lets a fade from 0 last about cycleDuration ms. With a 16 ms delay, 255/750*16
        // = 5.44, truncated to 5, so it takes 51 frames.
        var alphaDelta =
            ((255.0 / StreamAlphaSpanHandler.cycleDuration) * frameDuration2).toInt()
        if (alphaDelta < 1) {
            alphaDelta = 1
        }

        val spansSnapshot = StreamAlphaSpanHandler.alphaSpans
        if (spansSnapshot.isEmpty()) {
            StreamAlphaSpanHandler.isEnabled = false
            return
        }

        // Remove span states that have finished fading
        val completedKeys = spansSnapshot.filter { it.value.alphas.isEmpty() }.keys.toList()
        for (key in completedKeys) {
            StreamAlphaSpanHandler.alphaSpans.remove(key)
        }

        // Advance alpha for each span and refresh
        for ((hash, state) in StreamAlphaSpanHandler.alphaSpans) {
            val iter = state.alphas.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                entry.setValue(entry.value + alphaDelta)
                if (entry.value >= 255) {
                    iter.remove()
                }
            }
            StreamAlphaSpanHandler.refreshSpans(hash)
        }

        delay(StreamAlphaSpanHandler.alphaDelayLazy.value.toLong())
    }
}
