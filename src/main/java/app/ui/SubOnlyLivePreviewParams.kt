/*
 * Describes a Spark page that shows a subscription upsell pin card. The class holds the card, the
 * log parameters and an optional data channel, and getSchemaPath turns them into the page URL. It
 * reads the room from the data channel and the current user from UserService, builds an upsell
 * scheme string through IPcsService, and appends everything as query parameters to the configured
 * base URL. The billing country comes from BillingCountryHelper, which may update its cached value
 * as a side effect.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SubPinCard
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector

/**
 * Nothing is computed at construction, so the room, the user and the billing country are read each
 * time getSchemaPath is called.
 */
class SubOnlyLivePreviewParams(
    val card: SubPinCard,
    val logParams: Map<String, String>,
    val dataChannel: DataChannel?,
) : SparkPageSpec {
    override val shouldIntercept: Boolean = false

    /**
     * Builds the upsell pin card page URL from the current room, user and card.
     */
    override fun getSchemaPath(): String {
        // With no data channel, or no room in it, room is null and the room-derived values below
        // fall back: the PCS room id becomes "0", and ownerUserId, anchor_id and room_id become
        // the toString of null.
        val room = dataChannel?.get(RoomChannel::class.java) as Room?

        val me = UserService.getInstance().user().getCurrentUser()

        val entranceId = card.id.toString()
        // The card id is used twice, as the entrance id for this scheme and as course_id in the
        // URL, so both always carry the same value.
        val entranceInfo = ServiceLocator26[IPcsService::class.java].mkAbility.buildUrl(
            entranceId,
            room?.ownerUserId.toString(),
            room?.owner?.secUid ?: "",
            (room?.id ?: "0").toString(),
            false
        )

        // api_scene is fixed at "5", and logParams is the whole map serialized to one JSON string
        // through OutreachGsonHolder.gson.
        return UriProtector.parse(SubscribeUpsellLynxUrlSetting.getUpsellPinCard()).buildUpon()
            .appendQueryParameter("course_id", entranceId)
            .appendQueryParameter("anchor_id", (room?.owner?.id).toString())
            .appendQueryParameter("user_id", me.id.toString())
            .appendQueryParameter("room_id", (if (room != null) room.id else null).toString())
            .appendQueryParameter("api_scene", "5")
            .appendQueryParameter(
                "iap_country_code",
                BillingCountryHelper.getBillingCountryCode2()
            )
            .appendQueryParameter("pin_card_type", card.type.toString())
            .appendQueryParameter("upsell_scheme", entranceInfo)
            .appendQueryParameter(
                "logParams",
                GsonProtectorUtils.toJson(
                    OutreachGsonHolder.gson,
                    logParams
                )
            ).build().toString()
    }

    /**
     * Returns a lambda that does nothing, so the Spark context is left as it was supplied.
     */
    override fun getContextInitializer(): (SparkContext) -> Unit {
        return {

        }
    }
}
