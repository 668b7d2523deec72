/*
 * Runs a MessageRequestScoreManager update as this updater's start step.
 */
package app.ui

private suspend fun MessageRequestKvUpdater.startUpdate() {
    MessageRequestScoreManager.update()
}
