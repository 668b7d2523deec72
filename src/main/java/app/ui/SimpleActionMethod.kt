/*
 * Bridge handler that opens the countdown panel through runSafely, then reports success with a
 * newly created result.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class SimpleActionMethod : SimpleMethodBase() {
    override fun handle(params: CountdownParamModel, callback: CompletionBlock<SimpleResultModel>, type: BridgeContext) {
        Runnable { LiveCountdownPanelManager.openCountdownPanel(params) }.runSafely()
        val data = createResultModel<SimpleResultModel>()
        callback.onSuccess(data, "")
    }
}
