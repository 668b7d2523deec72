/*
 * Waits five seconds, then advances the carousel to the next message only if it is neither paused
 * nor stopped at that moment.
 */
package app.ui

class ScheduleRotatedAdvanceSuspendLambda(val view: MessageCarousel) {

    suspend fun invoke() { TraceSection.begin("MessageCarouselView@c57a.scheduleRotatedAdvanceIfQueued\$2")
            DelayHelper.delay(5000L)
            if (!view.isPaused && !view.isStopped) {
                    view.showNext()
            }
            TraceSection.end("MessageCarouselView@c57a.scheduleRotatedAdvanceIfQueued\$2")
        }
}
