/*
 * Emits a CarouselLoadMetrics only when all four combined values are non-null, adding the
 * settings' maximum duration. Otherwise it emits nothing.
 */
package app.ui

suspend fun StickerRecordSession.showSlideBarMetricsSuspend(
    collector: ValueCollector<Any?>,
    value1: Long?,
    value2: Long?,
    value3: Any?,
    value4: Long?
) {
    TraceLogger.begin("CarouselInitialShowMetricsComponent@c0ee.observeShowSlideBar\$1\$1\$1")
    // For example, resume 100, show 250, fetch info present and end null emits nothing. A later
    // set in which end is also non-null emits.
    if (value1 != null && value2 != null && value3 != null && value4 != null) {
        collector.emit(
            CarouselLoadMetrics(
                value1,
                value2,
                value3 as ApiFetchInfo,
                value4,
                this.settings.getMaxDuration()
            )
        )
    }
    TraceLogger.end("CarouselInitialShowMetricsComponent@c0ee.observeShowSlideBar\$1\$1\$1")
}
