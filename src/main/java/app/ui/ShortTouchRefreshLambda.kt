/*
 * Turns a live-room short-item refresh message into a staggered server refresh, then registers
 * each returned short-touch item with the host's short-touch manager, tied to the widget's
 * lifecycle.
 */
package app.ui

import X.DuringLiveWidget
import X.ServiceKeys
import com.bytedance.android.livesdk.model.message.ext.ECShortItemRefreshMessage
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.EcAnchorApi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlin.random.Random
import kotlin.random.nextLong

suspend fun refreshShortTouchEvents(
    anchorId: String,
    roomId: String,
    message: IMessage,
    widget: DuringLiveWidget
) {
    // The cast throws unless the message is an ECShortItemRefreshMessage; a null entity leaves
    // refreshItems and interval null.
    val entity = (message as ECShortItemRefreshMessage).entity
    val refreshItems = entity?.refreshItems
    val interval = entity?.interval?.toLong()
    val baseDelay = widget.baseRefreshDelay

    // 在 [0, interval] 内随机错开刷新请求
    val delayPeriod = LongRange(0L, interval ?: 0L)
    // A null interval yields 0..0, so delay equals baseDelay; baseDelay 500 with interval 3000
    // gives a delay from 500 to 3500.
    val delay = baseDelay + Random.nextLong(delayPeriod)

    val response = EcAnchorApi.refreshShortTouchItems(anchorId, roomId, refreshItems, delay)

    val items = response?.data?.shortTouchItems
    // Nothing is registered if the item list or the host's short-touch manager is null.
    if (items != null) {
        ServiceManager.get().getService(ILiveOuterService::class.java).getLiveHostService().getShortTouchManager()?.let { handler ->
            items.forEach { shortTouch ->
                handler.addShortTouch(
                    widget.context,
                    ServiceKeys.NAME,
                    shortTouch.name.toString(),
                    UriProtector.parse(shortTouch.uri),
                    shortTouch.name.toString(),
                    shortTouch.previewSetting?.previewSchema?.let {
                        // A missing preview schema passes null instead of a parsed URI.
                        UriProtector.parse(it)
                    },
                    true,
                    widget.dataChannel?.lifecycleOwner?.lifecycle
                )
            }
        }
    }
}
