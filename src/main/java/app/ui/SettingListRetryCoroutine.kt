/*
 * Waits one second, logs the retry count and thread name, then asks the presenter to request the
 * settings list again with a fresh SettingsSaveCallback and that count.
 */
package app.ui

suspend fun requestSettingListRecursive(retryCount: Int, presenter: ViewerWishesSettingsPresenter) {
    TraceLogger.begin("ViewerWishesSettingsPresenter@547f.requestSettingListRecursive${'$'}1")
    DelayHelper.delay(1000L)
    LogHelper.log("ViewerWishesSettingPresenter", "requestSettingListRecursive, retryCount = $retryCount, Thread = ${ViewUtils.currentThreadName()}")
    presenter.requestSettingsList(SettingsSaveCallback(presenter), retryCount)
    TraceLogger.end("ViewerWishesSettingsPresenter@547f.requestSettingListRecursive${'$'}1")
}
