/*
 * Sets the over state to a refresh error, the same as handleResponseRefreshErrorCoroutine.
 */
package app.ui

private suspend fun DataRequestExecutor.startChunkStage2RefreshErrorCoroutine() {
    store.overStateFlow.value = RefreshErrorState(
        refreshStrategy = StrategyRefresh.REFRESH_ERROR
    )
}
