package app.ui

/**
 * Handles the "ecMixMallLoadmore" bridge event by loading more items of a tab.
 */
class TabLoadMoreHandler(private val owner: MixMallEventRegistrar) : BridgeMethodHandler {

  /**
   * Reads tab id, dynamic params and reason from the bridge params, then asks the feed body to
   * load more; the reply waits for the load result.
   */
  override fun handle(params: Map<String, Any?>, extra: Map<String, Any?>, callback: BridgeCallback) {
    val tabId = getOrNull("tab_id", params) as? String
    val dynamicParams = getOrNull("dynamic_params", params) as? Map<String, Any?>
    val reason = getOrNull("reason", params).let { it as? String }

    // A missing or empty reason becomes "jsb"; the adapter maps success to 1/"success" and failure
    // to 0/"fail".
    owner.container.session.feedBody.loadMore(tabId, reason = reason.orEmpty().ifEmpty { "jsb" }, dynamicParams,
      BooleanCallbackAdapter9 { success ->
        callback.respond(if (success) 1 else 0, if (success) "success" else "fail", null)
      })
  }
}
