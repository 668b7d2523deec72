/*
 * Applies each emitted list of contact keys to the client through its run-locked step, dropping
 * lists that arrive while the client is not active.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class StatusCollector2<T>(
    private val client: ActivityStatusClient
) : FlowCollector<List<ContactCellKey>> {

    override suspend fun emit(value: List<ContactCellKey>) {
        if (!client.isActive) {
            client.logDebug(client.logTag, "not active, ignore activity status update", null)
            return
        }
        client.runLocked { client.applyStatusUpdate(value) }
    }
}
