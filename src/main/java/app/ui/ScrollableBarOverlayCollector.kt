/*
 * Drives the scroll bar overlay's label and progress states. It builds a derived state from the
 * page layout, turns it into a flow, maps that flow with the density, grouping, formatter and bar
 * width, and collects the result into label and progress.
 */
package app.ui

import kotlin.jvm.internal.AwS528S0100000_1
import Y.EmitCollector

class ScrollableBarOverlayCollector(
    private val state: PageLayout,
    private val density: ConfigProvider2,
    private val selectedIndex: Int,
    private val labelFormatter: (Int) -> String,
    private val barWidth: Float,
    private val label: MutableState<String>,
    private val progress: MutableState<Float>,
) {
    suspend fun run() {
        MethodTracer.begin("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$2$1")
        val mappedFlow = MappedFlow(
            FlowUtils.stateFlow(
                StateFactory3.derived(
                    AwS528S0100000_1(
                        state,
                        176
                    )
                )
            ), density, selectedIndex, labelFormatter, state, barWidth
        )
        // The end trace marker is reached only after collect returns.
        mappedFlow.collect(EmitCollector(label, progress, 10))
        MethodTracer.end("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$2$1")
    }
}
