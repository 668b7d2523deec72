/*
 * Collects another selected slice of the send-button assem's state directly from its adapter and
 * dispatches each emission to a collector bound to the assem and icon view; the trace closes after
 * collection returns.
 */
package app.ui

import Y.DispatchCollector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2

class SendButtonIconCollector4(
    private val assem: SendButtonAssemV2,
    private val view: TuxIconView,
) {
    suspend fun collect() {
        TraceLogger.begin("SendButtonAssemV2@d103.onActualViewCreated\$3\$4")
        val flow2 = AssemConfigAccessor.getState(assem)
        val collectAdapter = FlowCollectAdapter(flow2, 20)
        collectAdapter.collect(DispatchCollector(assem, view, 17))
        TraceLogger.end("SendButtonAssemV2@d103.onActualViewCreated\$3\$4")
    }
}
