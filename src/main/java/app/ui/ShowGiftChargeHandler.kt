/*
 * Bridge handler that turns recharge arguments into a GiftStatusInfo event for the gift dialog and
 * replies to the caller with success code 1.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class ShowGiftChargeHandler : OpenLiveRechargeMethod() {

    override fun handle(
        model: XBaseParamModel,
        block: CompletionBlock<OpenLiveRechargeResult>,
        t: BridgeContext
    ) {
        // A model that is not OpenLiveRechargeParams throws here. Missing args become an empty
        // map, so each string field defaults to empty and lack_diamond_count defaults to 0.
        val params = model as OpenLiveRechargeParams
        val map = (params.getArgs() ?: emptyMap())
        val json = JsonConverter.toJsonObject(map)
        val title = json.optString("charge_reason")
        val giftEnterFrom = json.optString("gift_enter_from")
        val notificationType = json.optString("notification_type")
        val lackDiamondCount = json.optInt("lack_diamond_count", 0)

        val info = GiftStatusInfo().apply {
            this.title = title
            this.lackDiamondCount = lackDiamondCount
            this.giftEnterFrom = giftEnterFrom
            this.notificationType = notificationType
        }

        // GiftDialogController subscribes to GiftStatusInfo on EventBus, so this post reaches its
        // handler.
        runOnMainThread {
            EventBus.getInstance().post(info)
        }

        val result = ModelFactory.create(OpenLiveRechargeResult::class.java, null).apply {
            setCode(1)
        }
        block.onSuccess(result, "")
    }

    /**
     * True only when the bridge context is WEB; a null anywhere along the chain gives false.
     */
    override fun shouldUseOriginalData(info: BridgeSdkContext?): Boolean {
        val info2 = info?.wrapper()?.info?.config
        val t = info2?.`context`
        return t == BridgeContext.WEB
    }
}
