/*
 * Applies an action's "updates" list to a session's params. Each entry's value expression is
 * resolved through the container's view binder, against the params merged with global props, and
 * set at its path in a copy of the current params. If any write reports a change, the copy is
 * dispatched back to the session with its pending event, which re-renders it; the bridge is told
 * afterwards.
 */
package app.ui

import android.view.View

class SetVariablesAction : ActionHandler {
    override fun handleAction(
        cardHost: CardHost?,
        action: Action?,
        view: View?,
        bridge: BridgeCallback,
    ) {
        // Only MynaRenderNode actions carry the params map read below; any other action returns
        // without notifying the bridge.
        if (action !is MynaRenderNode) {
            return
        }

        val session = cardHost?.session
        if (session == null) {
            Logger.log { "SetVariablesAction: session is null" }
            return
        }

        // values can only be resolved when the container has an evaluator
        if (session.config.viewBinder == null) {
            Logger.log { "update_data_fail" }
            return
        }

        val updateRaw = action.params?.get("updates")
        // A missing or non-list "updates" entry becomes an empty list, so no write happens but the
        // bridge is still notified.
        val updates = (updateRaw as? List<Map<String, Any?>>) ?: emptyList()

        if (updates.isEmpty()) {
            Logger.logWarning { "SetVariablesAction: updates is empty" }
        }

        val parsedUpdates = ArrayList<Pair<String, String?>>()
        for (map in updates) {
            val op: String? = map["operation"] as? String
            // Entries without a string path are skipped; a ":value" string takes precedence over
            // "value".
            val path: String = map["path"] as? String ?: continue
            val value: String? =
                (map[":value"] as? String) ?: (map["value"] as? String)
            parsedUpdates.add(path to value)
            Logger.log { "updateData, path=$path, value=$value" }
        }

        if (parsedUpdates.isNotEmpty()) {
            // apply the updates to a copy of the current params
            val cache = session.currentParams.toMutableMap()
            var hasChange = false
            parsedUpdates.forEach { (path, value) ->
                val realValue = value.toString()
                val dataWithGlobalProps = session.mergeGlobalProps(cache)

                val component =
                    if (realValue.isEmpty()) {
                        null
                    } else {
                        session
                            .config
                            .viewBinder!!
                            .resolveString(
                                realValue,
                                dataWithGlobalProps,
                                session,
                                session.resolverFn,
                            )
                    }

                // A failing write is logged and the remaining updates still run.
                try {
                    val updated: Boolean = JsonPathUtils.set(component, path, cache)
                    if (updated) {
                        hasChange = true
                    }
                } catch (e: Throwable) {
                    Logger.logWarning { "SetVariablesAction: updateValue failed: $path: ${e.message}" }
                }
            }

            // update data
            if (hasChange) {
                // Passing isCleanAnimation false leaves the session's pendingParams unchanged
                // while currentParams takes the new map.
                val map = cache.toMutableMap()
                session.dispatchEvent(
                    event = session.pendingEvent,
                    params = map,
                    isCleanAnimation = false,
                )
            }
        }
        // Reached whenever a session and view binder exist, even when there were no updates or
        // nothing changed.
        bridge.handle(cardHost, view, action.type, "data 16843169 successfully")
    }
}
