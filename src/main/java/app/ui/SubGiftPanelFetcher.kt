/*
 * Requests the gift-subscription panel data, using the ids and version held in the template
 * repository's state plus the billing country code.
 */
package app.ui

import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import X._0sll

class SubGiftPanelFetcher(val fetchRequest: GiftSubTemplateRepo) : SubscribeTplReporterV2<SendSubscriptionPanelData>() {
    fun doOnRequest(): _0sll<SendSubscriptionPanelData>? {
        // Gets the subscribe API from the service locator on each call. The IO scheduler is passed
        // before build and the main-thread scheduler after it. Returns null when build returns
        // null.
        val subscribeApi = ServiceLocator.getService(SubscribeApi::class.java)
        return subscribeApi.getSubGiftPanelData(
            fetchRequest.state.secUid,
            fetchRequest.state.targetUid,
            fetchRequest.state.roomId,
            fetchRequest.state.versionCode,
            BillingCountryHelper.getBillingCountryCode()
        )
            .LJJZZI(IoScheduler.instance())
            .build(
                requestType = RequestType.GENERAL,
                reqApi = "sub/gift/send_subscription_panel_new",
                params = emptyMap<String, Any?>(),
                tag = SubGiftPanelFetcher::class.java.simpleName,
            ) {}?.LJJJLIIL(MainScheduler.mainThread())
    }
}
