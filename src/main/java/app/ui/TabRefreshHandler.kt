/*
 * Turns a bridge refresh request into a tab refresh on the feed body and replies 1 at once,
 * without waiting for the fetch.
 */
package app.ui

class TabRefreshHandler(private val owner: MixMallEventRegistrar) : BridgeMethodHandler {

  override fun handle(params: Map<String, Any?>, extra: Map<String, Any?>, callback: BridgeCallback) {
    // Numeric flags must arrive as Int; any other type, such as a Double, falls back to 0, meaning
    // not forced, no cache clearing and loading type 0.
    val force = (getOrNull("force", params) as? Int) ?: 0
    val tabId = getOrNull("tab_id", params) as? String
    val dynamicParams = getOrNull("dynamic_params", params) as? Map<String, Any?>
    val clearAll = ((getOrNull("clear_all", params) as? Int) ?: 0) == 1
    val reason = getOrNull("reason", params) as? String
    val showLoadingType = (getOrNull("show_loading", params) as? Int) ?: 0

    if (force == 1) {
      owner.container.loadingController.showLoading()
      MixMallRefreshMonitor.reportRefresh()
    } else {
      // An unforced request that arrives while the loading view is already up is acknowledged with
      // 1 and skips the refresh.
      if (owner.container.loadingController.isLoadingShown()) {
        MixMallRefreshMonitor.reportRefresh()
        callback.respond(1, "success", null)
        return
      }
    }
    owner.container.session.feedBody.refreshTab(showLoadingType, "fetch", dynamicParams = dynamicParams, tabId = tabId,
      cleanCache = clearAll, reason = reason.orEmpty().ifEmpty { "jsb" }, callback = FetchResultCallback3 { })
    callback.respond(1, "success", null)
  }
}
