/*
 * Handles a bridge call asking to show a subscribe card. It reads the channel and category ids
 * from the params and passes them, with the tracking source, to the notice service. It then
 * reports the card's result back through the completion block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.services.INoticeService

class SubscribeBridgeHandler : SubscribeCardMethod() {
    override fun handle(
        model: XBaseParamModel,
        block: CompletionBlock<SubscribeCardResultModel>,
        type: BridgeType,
    ) {
        val input = model as SubscribeCardParams
        // A missing channel id ends the call without invoking the block; a non-numeric one throws
        // from toInt.
        val channelId = input.channelId?.toInt() ?: return
        val currentActivity = IBridgeSdkContext?.activity()
        if (currentActivity is HostActivity) {
            val categoryIds = input.categoryIds?.map { it.toInt() } ?: emptyList()
            val enterFrom = input.trackingParams?.enterFrom
            val service = pluggableSpi(INoticeService::class.java)
            service?.showSubscribeCard(
                currentActivity,
                channelId,
                categoryIds,
                enterFrom,
            ) { result ->
                val status = result.errorCode
                // The service's error code is passed through as the status; only 10000 is labelled
                // success, yet onSuccess is used for every code.
                block.onSuccess(
                    SubscribeCardResultModel().apply {
                        isSubscribed = result.isSubscribed
                        isCheckNoTip = result.isCheckNoTip
                    },
                    status,
                    if (status == 10000) "succ" else "params error",
                )
            }
        } else {
            // A current activity that is not a HostActivity fails with 10003.
            block.onFailure(10003, "other error")
        }
    }
}
