/*
 * Builds the Spark page URL for a subscription pin card. schemaPath combines the room from the
 * channel, the current user and the card into query parameters on the base URL from
 * SubscribeUpsellLynxUrlSetting. For type 4 cards, the card's action schema is first extended with
 * a localized title, an optional code-cache flag and the owner avatar, and the result is nested as
 * upsell_scheme. contextInitializer stores the shared Gson under its key in the context bundle.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SubPinCard
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadPinCardSetting
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector

class SubPinCardUrlBuilder(
    val card: SubPinCard,
    val logParams: Map<String, String>,
    val channel: DataChannel?
) : SparkPageSpec {
    /**
     * This is a getter, so the URL is rebuilt on every read; a missing room turns the anchor and
     * room ids into the text "null".
     */
    override val schemaPath: String get() =
        channel?.cd0(RoomChannel::class.java).let { room ->
            val user = UserService.getInstance().user().getCurrentUser()
            val data = card
            // Types 3, 4 and 5 map to their digit strings; any other type gives an empty
            // pin_card_type.
            val type = when (data.type) {
                5 -> "5"
                4 -> "4"
                3 -> "3"
                else -> ""
            }
            val upsellScheme = if (data.type == 4) {
                val uri = UriProtector.parse(data.actionSchema)
                // The localized title is looked up from the title_key query parameter
                val titleKey = "ttlive_" + UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "title_key")
                uri.buildUpon().appendQueryParameter("title",
                    LanguageHelper.getInstance().getKey(titleKey)).run {
                    // enable_code_cache=1 is added only when the preload setting is on; run
                    // returns the builder either way, so the chain continues.
                    if (LivePcsPreloadPinCardSetting.getValue()) appendQueryParameter("enable_code_cache", "1") else this
                }.appendQueryParameter("avatar",
                    if (OptAvatarLargeUseSetting.enable()) room?.owner?.avatarThumb?.urls?.let { ListProtector.get(it, 0) } else room?.owner?.avatarLarge?.urls?.let { ListProtector.get(it, 0) }).toString()
            } else {
                data.actionSchema
            }
            val isSubscribed = room?.owner?.subscribeInfo?.isSubscribed ?: false
            UriProtector.parse(SubscribeUpsellLynxUrlSetting.upsellPinCard)
                .buildUpon()
                .appendQueryParameter("upsell_source_page", "live_detail_page")
                .appendQueryParameter("anchor_id", "${room?.owner?.id}")
                .appendQueryParameter("sec_anchor_id", room?.owner?.secUid)
                .appendQueryParameter("user_id", "${user.id}")
                .appendQueryParameter("sec_user_id", user.secUid)
                .appendQueryParameter("room_id", "${room?.id}")
                .appendQueryParameter("upsell_scheme", upsellScheme)
                .appendQueryParameter("pin_card_type", type)
                .appendQueryParameter("logParams", GsonProtectorUtils.toJson(OutreachGsonHolder.gson, logParams))
                .appendQueryParameter("pincardInfo", GsonProtectorUtils.toJson(OutreachGsonHolder.gson, data))
                .apply {
                    // Only type 5 cards carry is_subscribed_view: 1 when the owner's subscribeInfo
                    // says subscribed, and 0 otherwise, including when the room is missing.
                    if (data.type == 5) {
                        appendQueryParameter("is_subscribed_view", if(isSubscribed) "1" else "0")
                    }
                }
                .build().toString()
        }
    override val needsUserSession get() = false
    override val contextInitializer: (SparkContext) -> Unit get() = {
        it.bygoneBundle.apply {
            set(LynxModuleGsonObjHolder.GSON_KEY, LynxModuleGsonObjHolder.gson)
        }
    }
}
