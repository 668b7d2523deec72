/*
 * The transfer form of a root flow. toPayload keeps the scalar fields, turns each flow into a
 * SyeFlowPayload and converts each state through its toDto, keeping list order.
 */
package app.ui

data class SyeRootFlowDto(
    val startAtFlowId: Long,
    val minAppVersion: Long,
    val flows: List<SyeFlowDto>,
    val states: List<SyeStateSnapshotDto>,
) {
    fun toPayload(): SyeRootFlowPayload {
        return SyeRootFlowPayload(
            startAtFlowId,
            minAppVersion,
            flows.map { flow ->
                SyeFlowPayload(
                    flow.flowId,
                    flow.startVersion,
                    flow.endVersion,
                )
            },
            states.map { state -> state.toDto() },
        )
    }
}
