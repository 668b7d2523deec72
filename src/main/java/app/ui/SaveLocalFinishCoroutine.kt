/*
 * Runs SaveLocalManager.deleteOldDraft between matching trace begin and end calls.
 */
package app.ui

suspend fun onSaveLocalFinish() {
    TraceSection.begin("EditPageSaveLocalController@4472.onSaveLocalFinish$1")
        SaveLocalManager.deleteOldDraft()
    TraceSection.end("EditPageSaveLocalController@4472.onSaveLocalFinish$1")
}
