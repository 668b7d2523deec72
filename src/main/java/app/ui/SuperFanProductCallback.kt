/*
 * Turns a fetched super fan product into a purchase on the view model, and passes the bridge's
 * completion block and the bridge itself on to PurchaseCallback.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import alrelin.api.fans.GetNonFansUserDataResponse

class SuperFanProductCallback(
    val viewModel: SuperFanViewModel,
    val params: LivePayParams,
    val block: CompletionBlock<LivePayResult>,
    val bridge: SuperFanSubscribeBridge
) :
    SuperFanDataCallback {
    override fun onSuccess(data: FansProductFetched<GetNonFansUserDataResponse.Data>, payData: FansProductPayModel) {
        // action 6 purchases with pay action 2, all others with 1
        val payAction = when (params.getAction()) {
            6 -> {
                2
            }

            else -> {
                1
            }
        }
        // source_page is used only when the extra params hold it as a String; a missing map, a
        // missing key or a value of another type falls back to "jsb".
        viewModel.startPurchase(
            PurchaseRequest(
                payAction,
                SuperFanTrigger.SUPER_FAN_PRIVILEGE,
                params.getExtraParams()?.get("source_page") as? String ?: "jsb"),
            PurchaseCallback(block, bridge)
        )
    }

    override fun onFailure() {
        // A failed fetch ends the bridge call with code -100, and no purchase is started.
        block.onFailure(-100, "fetch product fail")
    }

}
