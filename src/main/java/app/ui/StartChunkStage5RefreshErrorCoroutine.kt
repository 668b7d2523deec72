/*
 * Sets the over state to a refresh error, the same as the stage 2 and 3 helpers.
 */
package app.ui

private suspend fun DataRequestExecutor.startChunkStage5RefreshErrorCoroutine() {
    store.overStateFlow.value = RefreshErrorState(
        refreshStrategy = StrategyRefresh.REFRESH_ERROR
    )
}
