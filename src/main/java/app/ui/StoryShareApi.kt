/*
 * Logs a story-share request with the session's query parameters and ttoclid. It then hands the
 * completion block, wrapped in an AwS387S0200000_28 together with this API, to pendingCallback if
 * one is registered.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import kotlin.jvm.internal.AwS387S0200000_28

class StoryShareApi : StoryShareMethodBase() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, t: BridgeContext2) = share(block)

    fun share(block: CompletionBlock) {
        val info = MinisSession
        val params = HashMap<String, Any?>()
        val data = info.currentSchemaData
        if (data != null) {
            params.putAll(data.queryParams())
            val clid = data.ttoclid
            if (clid != null) {
                // ttoclid is put after the query params, so it overrides a query parameter of the
                // same name.
                params["ttoclid"] = clid
            }
        }
        EventTracker7.report("tm_story_share_api_request", params, null, null)

        val hook = pendingCallback
        // When pendingCallback is null, nothing here completes the block.
        if (hook != null) {
            hook(AwS387S0200000_28(block, this, 91))
        }
    }

    companion object {
        @JvmField
        var pendingCallback: ((((Result4) -> Unit)) -> Unit)? = null
    }
}
