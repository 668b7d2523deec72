/*
 * Runs a suspend step that turns carousel scroll state into a snapshot flow and collects it with
 * ShownItemsCollector, which is given the layout callback state and the selectionEnabled flag.
 * create copies the captured values into a fresh instance, and invoke runs that copy from label 0,
 * so each launch starts a new state machine. Tracer.end is called before each return.
 */
package app.ui

import collectors.ShownItemsCollector
import continuation.BaseContinuation
import kotlin.jvm.internal.AwS30S0100001_23

@DebugInfo(
    c = "com.ss.android.ugc.slideslip.view.compose.FishEyeCarouselKt\$ReportShownItems\$1\$1",
    f = "FishEyeCarousel.kt",
    l = [863],
    m = "invokeSuspend",
)
@Suppress("UNCHECKED_CAST")
class ShownItemsReporter(
    val carouselState: ScrollState10,
    val itemWidth: Float,
    val layoutChangedState: ReadValue<Function2<IntArray, Boolean, Unit>>,
    val selectionEnabled: Boolean,
    completion: CoroutineContinuation<in ShownItemsReporter>?,
) : SuspendLambdaBase(2, completion as CoroutineContinuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 before collection starts and 1 once collect has been
     * called. Any other value is rejected in invokeSuspend.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return ShownItemsReporter(
            carouselState,
            itemWidth,
            layoutChangedState,
            selectionEnabled,
            completion as CoroutineContinuation<in ShownItemsReporter>,
        ) as CoroutineContinuation<Unit>
    }

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        // p0 is passed to create, which does not use it; the new instance is run with Unit as its
        // initial result.
        return (create(p0, p1 as CoroutineContinuation<*>) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Tracer.begin("FishEyeCarouselKt@275.ReportShownItems\$1\$1")
        val suspended = Coroutines.suspendedMarker()
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val shownItemsFlow = SnapshotStates.snapshotFlow(AwS30S0100001_23(carouselState, itemWidth, 1))
            val collector = ShownItemsCollector(layoutChangedState, selectionEnabled, 1)
            // label is set before collect so that a resume after suspension enters the state 1
            // branch instead of starting a second collection.
            label = 1
            // When collect suspends, the suspended marker is returned up the call chain after the
            // trace is closed; otherwise execution falls through to return Unit.
            if (shownItemsFlow.collect(collector, this) === suspended) {
                Tracer.end("FishEyeCarouselKt@275.ReportShownItems\$1\$1")
                return suspended
            }
        }
        Tracer.end("FishEyeCarouselKt@275.ReportShownItems\$1\$1")
        return Unit
    }
}
