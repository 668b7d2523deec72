/*
 * Extends SubInfoProvider with subscription calls. getSubInfo may return null, and
 * requestSubscribeUrl hands its String to a callback instead of returning it.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import kotlin.jvm.internal.AwS115S1100000_6

interface SubscriptionService : SubInfoProvider {
    fun getSubInfo(): GetSubInfoResponse?

    fun openLynxPage(
        context: Context?, schema: String?, fromScene: String?,
        showFrom: String?, roomId: String?, statusType: String?
    )

    @SubscriptionApi
    fun updateParams(params: SubscriptionParams?)

    fun requestSubscribeUrl(onCall: Function1<String, Unit>?)

    fun checkSubscription(channelId: String?, fromScene: String?, onCall: AwS115S1100000_6?)
}
