/*
 * Sends two touch events with a delay between them, resetting before each; only a non-null second
 * event reaches the gesture adapter.
 */
package app.ui

suspend fun doAction(dispatcher: StickerTouchDispatcher) {
    TraceSection.begin("StickerActionSimulation@6bca.doAction\$2")
    dispatcher.reset()
    dispatcher.touchEvent()
    DelayHelper2.delay(100)

    dispatcher.reset()
    val up = dispatcher.touchEvent()
    if (up != null) {
        dispatcher.gestureAdapter.value.consumeMotionEvent(up)
    }
    TraceSection.end("StickerActionSimulation@6bca.doAction\$2")
}
