package app.ui

import kotlinx.coroutines.delay

private suspend fun runStreamAlphaLoopAlt() {
    val frameDuration = StreamAlphaSpanHandlerAlt.alphaDelayLazy.value.toLong()
    delay(frameDuration)

    while (true) {
        val frameDuration2 = StreamAlphaSpanHandlerAlt.alphaDelayLazy.value.toLong()
        // cycleDuration comes from the experiment config. The step is 255 / cycleDuration per ms
        // of frame, with a minimum of 1.
        var alphaDelta =
            ((255.0 / StreamAlphaSpanHandlerAlt.cycleDuration) * frameDuration2).toInt()
        if (alphaDelta < 1) {
            alphaDelta = 1
        }

        val spansSnapshot = StreamAlphaSpanHandlerAlt.alphaSpans
        // States whose positions have all finished fading are removed after each frame, so the loop
        // ends once alphaSpans is empty at the start of a frame.
        if (spansSnapshot.isEmpty()) {
            StreamAlphaSpanHandlerAlt.isEnabled = false
            return
        }

        // Advance alpha for each span and refresh
        for ((hash, state) in StreamAlphaSpanHandlerAlt.alphaSpans) {
            val iter = state.alphas.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                entry.setValue(entry.value + alphaDelta)
                if (entry.value >= 255) {
                    // A position is dropped once its alpha reaches 255.
                    iter.remove()
                }
            }
            StreamAlphaSpanHandlerAlt.refreshSpans(hash)
        }
        StreamAlphaSpanHandlerAlt.alphaSpans.values.removeAll { it.alphas.isEmpty() }

        delay(StreamAlphaSpanHandlerAlt.alphaDelayLazy.value.toLong())
    }
}
