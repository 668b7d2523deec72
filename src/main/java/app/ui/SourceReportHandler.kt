/*
 * Posts an OpenMultiGuestApplyPanelEvent carrying the call's source through TaskRunner. It answers
 * the bridge call with code 1 straight away, without waiting for the event to be handled, so the
 * reply reports acceptance rather than the panel's outcome.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class SourceReportHandler : OpenMultiGuestApplyPanelMethod() {

    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2, ) {
        val params = model as OpenMultiGuestApplyPanelParams
        val requestSource = OpenMultiGuestApplyPanelEvent(params.source)

        TaskRunner.run {
            requestSource.post()
        }

        val result = ModelFactory.create(OpenMultiGuestApplyPanelResult::class.java, null).apply {
            this.code = 1
        }
        block.onSuccess(result, "")
    }
}
