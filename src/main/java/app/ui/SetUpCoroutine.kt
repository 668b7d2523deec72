/*
 * Reads the init result from the manager's current state and passes it, with false, to a
 * refresh-done transition inside a trace span.
 */
package app.ui

class SetUpCoroutine(
    private val manager: MainSafeSDKManager,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("MainSafeSDKManager@313d.setUp\$2\$1")
        val initResult = MainSafeSDKManager.extractInitResult(manager.state)
        manager.transitionTo(RefreshDoneAction(false, initResult))
        TraceLogger.end("MainSafeSDKManager@313d.setUp\$2\$1")
    }
}
