/*
 * Collects one selected slice of the send-button assem's state straight from the adapter, without
 * wrapping it as a flow, and dispatches each emission to a collector bound to the assem and icon
 * view.
 */
package app.ui

import Y.DispatchCollector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2

class SendButtonIconCollector1(
    private val assem: SendButtonAssemV2,
    private val view: TuxIconView,
) {
    suspend fun collect() {
        TraceLogger.begin("SendButtonAssemV2@d103.onActualViewCreated\$3\$1")
        val flow2 = AssemConfigAccessor.getState(assem)
        val collectAdapter = FlowCollectAdapter(flow2, 19)
        collectAdapter.collect(DispatchCollector(assem, view, 16))
        TraceLogger.end("SendButtonAssemV2@d103.onActualViewCreated\$3\$1")
    }
}
