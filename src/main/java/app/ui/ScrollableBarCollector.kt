/*
 * Collects a derived flow of the drag state, with consecutive duplicates dropped, and hands each
 * value to a collector sharing the scope, pending job, visibility, progress and scrolling holders.
 * run stays suspended in collect while the flow emits.
 */
package app.ui

import kotlin.jvm.internal.AwS528S0100000_1

class ScrollableBarCollector(
    private val dragState: DragState,
    private val scope: CoroutineScope,
    private val pendingJob: MutableValueHolder<Job?>,
    private val visible: MutableValueHolder<Boolean>,
    private val progress: ValueHolder<Float>,
    private val scrolling: MutableValueHolder<Boolean>,
) {
    suspend fun run() {
        // Trace sections are closed across suspension points
        MethodTrace.begin(TRACE_SECTION)
        // Repeated equal values reach the collector once, so true, true, false arrives as true,
        // false.
        val state = FlowOps.distinctUntilChanged(
            StateFactory.derivedFlow(AwS528S0100000_1(dragState, 175))
        )
        val collector = ToggleJobCollector(scope, pendingJob, visible, progress, scrolling)
        MethodTrace.end(TRACE_SECTION)

        state.collect(collector)

        MethodTrace.begin(TRACE_SECTION)
        MethodTrace.end(TRACE_SECTION)
    }

    companion object {
        private const val TRACE_SECTION = "ScrollableBarOverlayKt@a305.ScrollableBarOverlay$1$1"
    }
}
