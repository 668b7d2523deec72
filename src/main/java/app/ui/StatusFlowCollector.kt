/*
 * When invoked, collects the manager's flow into an ActionBarFlowCollector built from the manager
 * and the number 5, inside a trace section.
 */
package app.ui

import Y.ActionBarFlowCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the status manager's flow for `initializeFlows`. */
class StatusFlowCollector(private val manager: IMSocialAvatarStatusManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("IMSocialAvatarStatusManager@4f1f.initializeFlows\$3")
        manager.flow.collect(ActionBarFlowCollector(manager, 5))
        // This end marker is reached only once the collect call returns.
        TraceLogger.end("IMSocialAvatarStatusManager@4f1f.initializeFlows\$3")
    }
}
