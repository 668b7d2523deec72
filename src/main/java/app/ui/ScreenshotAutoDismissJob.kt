/*
 * After a five-second delay through DelayHelper2, hides the screenshot popup, between trace begin
 * and end calls.
 */
package app.ui

suspend fun screenshotAutoDismissJob(screenshotPopupView: ScreenshotPopupView) {
    TraceLogger.begin("ScreenshotPopupView@8294.startAutoDismissTimer\$1")
    DelayHelper2.delay(5000L)
    screenshotPopupView.hide()
    TraceLogger.end("ScreenshotPopupView@8294.startAutoDismissTimer\$1")
}
