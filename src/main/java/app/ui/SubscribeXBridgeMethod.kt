/*
 * Handles a subscribe bridge call. It casts the params to SubscribeParams, calls fh on the
 * subscription service, shows the creator tools page with the request params, subscribes through
 * the pcs service result and reports success with an empty message.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

class SubscribeXBridgeMethod : XBridgeMethodBase() {

    /**
     * Both services are fetched only when first used in handle.
     */
    private val subscribeService = LazyFactory2.create {
        LiveServiceLocator.getService(ISubscribeService::class.java)
    }
    private val pcsService = LazyFactory2.create {
        LiveServiceLocator.getService(IPcsService::class.java)
    }

    override fun handle(model: XBaseParamModel, block: CompletionBlock, context: BridgeContext2) {
        // If the model is not a SubscribeParams, this cast throws and the completion block is
        // never called.
        val p = model as SubscribeParams
        subscribeService.value.fh()
        showCreatorToolsPage(p.requestParams)
        pcsService.value.fh().subscribe(p.requestParams)
        block.onSuccess(modelFactory(SubscribeResult2::class.java,null) as XBaseResultModel, "")
    }
}
