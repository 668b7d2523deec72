/*
 * Immutable load state of one component instance, replaced whole whenever its state changes.
 */
package app.ui

data class SlashPendingData(
    val instanceId: String,
    val state: LoadState,
    val component: SlashComponentModel
) {
    override fun toString(): String {
        return "[SlashPendingData] instanceId=$instanceId, isDataReady=$state"
    }
}
