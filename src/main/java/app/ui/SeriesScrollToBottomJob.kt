/*
 * Waits, then scrolls the series draft delegate to the bottom, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.series.creation.assem.SeriesDraftAdvanceVoucherPriceAssem

suspend fun SeriesDraftAdvanceVoucherPriceAssem.seriesScrollToBottomJob() = TraceSection.begin(
    "SeriesDraftAdvanceVoucherPriceAssem@36b5.scrollToBottomWithDelay\$1"
).also {
    // The 200 ms pause happens before the scroll.
    DelayHelper.delay(200L
    )
    hierarchyData.value.seriesDraftDelegate.scrollToBottom()
}.also {
    TraceSection.end(
        "SeriesDraftAdvanceVoucherPriceAssem@36b5.scrollToBottomWithDelay\$1"
    )
}
