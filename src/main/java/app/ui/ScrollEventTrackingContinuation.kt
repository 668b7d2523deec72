/*
 * Emits value to collector, holding each false value back by 100 ms while true values go through
 * immediately.
 */
package app.ui

suspend fun scrollEventTracking(collector: FlowCollector, value: Boolean) {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking\$1\$1\$1\$3")
    if (!value) {
        DelayHelper2.delay(100L)
    }
    collector.emit(value)
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking\$1\$1\$1\$3")
}
