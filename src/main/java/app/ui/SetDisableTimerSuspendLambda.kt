/*
 * Waits delayTime through DelayHelper, then sets isScroll to false, inside a trace section.
 */
package app.ui

suspend inline fun TemplateTabsContainer.runDisableTimer() {
    TraceLog.beginSection("TemplateTabsContainer@15d.setDisableTimer$1")
    DelayHelper.delay(delayTime)
    isScroll = false
    TraceLog.endSection("TemplateTabsContainer@15d.setDisableTimer$1")
}
