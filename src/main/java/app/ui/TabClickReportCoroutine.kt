/*
 * After a 15-second delay, records in the conversation-load analytics that the tab was clicked.
 */
package app.ui

class TabClickReportCoroutine {
    suspend fun invoke() {
        TraceSection.begin("IMConvLoadAnalytics@9541.onTabClicked\$1\$1")
        CoroutineDelays.delay(15000L)
        ConversationLoadAnalytics.markTabClicked(true)
        TraceSection.end("IMConvLoadAnalytics@9541.onTabClicked\$1\$1")
    }
}
