/*
 * Settles the bar's visibility once per run: forced visibility shows it at once; otherwise it may
 * wait HIDE_DELAY_MS and then hides the bar unless scrolling is reported.
 */
package app.ui

class ScrollableBarAutoHide(
    private val forceVisible: Boolean,
    private val visible: MutableValueHolder<Boolean>,
    private val progress: ValueHolder<Float>,
    private val scrolling: MutableValueHolder<Boolean>,
) {
    suspend fun run() {
        // Trace sections are closed across suspension points
        MethodTrace.begin(TRACE_SECTION)
        if (forceVisible) {
            visible.value = true
            MethodTrace.end(TRACE_SECTION)
            return
        }
        // Exact float comparison: a progress of 0.99 skips the delay and can hide the bar at once.
        if (progress.value == 1f) {
            MethodTrace.end(TRACE_SECTION)
            DelayHelper.delay(HIDE_DELAY_MS)
            MethodTrace.begin(TRACE_SECTION)
        }
        // Read after any delay, so scrolling that began during the wait keeps the bar visible.
        if (!BooleanStateReader.read(scrolling)) {
            visible.value = false
        }
        MethodTrace.end(TRACE_SECTION)
    }

    companion object {
        private const val HIDE_DELAY_MS = 3000L
        private const val TRACE_SECTION = "ScrollableBarOverlayKt@a305.ScrollableBarOverlay$1$1$2$1"
    }
}
