/*
 * The domain form of a root flow. The secondary constructor copies the scalar fields from a
 * SyeRootFlowDto and converts each flow and state in order.
 */
package app.ui

data class SyeRootFlow(
    val startAtFlowId: Long,
    val minAppVersion: Long,
    val flows: List<SyeFlow>,
    val states: List<SyeStateSnapshot>,
) {
    constructor(rootFlow: SyeRootFlowDto) : this(
        startAtFlowId = rootFlow.startAtFlowId,
        minAppVersion = rootFlow.minAppVersion,
        flows = rootFlow.flows.map { flow ->
            SyeFlow(flow.flowId, flow.startVersion, flow.endVersion)
        },
        states = rootFlow.states.map { state -> SyeStateSnapshot(state) },
    )
}
