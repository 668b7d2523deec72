/*
 * Opens the gift subscription send sheet. Query parameters, the current user from UserService and
 * the Room value read from the data channel are combined into a Bundle. That Bundle goes to
 * SubscribeHelper3.showSubGiftSendSheet together with a fragment manager taken from the context.
 * The subscription status service is resolved only when the link gives no subscribe_state.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class SendGiftSubRouter : BaseRouteHandler() {

    /**
     * Lazy, so ISubscriptionStatusService is looked up at most once per router instance and only
     * on first use.
     */
    val statusServiceLazy = lazy { ServiceLocator.get(ISubscriptionStatusService::class.java) }

    override fun getParams(): List<SchemaParam> = listOf(
        SchemaParam("to_user_id", ParamRequirement.COMPULSORY),
        SchemaParam("selected_option", ParamRequirement.IMPORTANT)
    )

    override fun canHandle(uri: Uri) = uri.path == "/send_gift_sub"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        super.handle(context, request, extras)
        val uri = request.uri ?: return false

        val targetUserId = (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "to_user_id") ?: "")
        val selfSecUid = UserService.getInstance().user().currentUser.secUid
        // The viewer counts as self when their secUid equals to_user_id. A missing to_user_id
        // becomes "", which cannot match a non-empty secUid.
        val isSelf = selfSecUid == targetUserId

        // Checked before any bundle work. With no fragment manager, the link is treated as handled
        // and no sheet opens.
        val fragmentManager = context.getFragmentManager(false) ?: return true

        val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        val secToUserId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "to_user_id") ?: ""
        // Only the exact string "1" turns the dim layer on; an absent value or any other value
        // gives false.
        val showDimLayer = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_dim_layer") == "1"
        val forAnchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "for_anchor_id") ?: ""
        val subscribeState = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "subscribe_state")
        val room = DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java) as Room?

        val bundle = Bundle()
        bundle.putString("enter_from", showEntrance)
        // anchor_id is the current user's numeric id, while sec_anchor_id comes from to_user_id.
        bundle.putString("anchor_id", UserService.getInstance().user().currentUserId.toString())
        bundle.putString("sec_anchor_id", secToUserId)
        bundle.putString("room_id", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "room_id") ?: "")
        bundle.putBoolean("is_anchor", isSelf)
        bundle.putBoolean("show_dim_layer", showDimLayer)
        // is_anchor and is_specific_using_quota both carry isSelf, so sending to yourself sets
        // both to true.
        bundle.putBoolean("is_specific_using_quota", isSelf)
        bundle.putString(
            "subscribe_state",
            subscribeState ?: statusServiceLazy.value.getSubscriptionInfo(room).subscribeState
        )
        bundle.putString("for_anchor_id", forAnchorId)
        bundle.putString("extra_log_pb", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "extra_log_pb") ?: "")

        ServiceLocator.get(ISubscribeService::class.java).getSubscribeHelper()
        SubscribeHelper3.showSubGiftSendSheet(bundle, fragmentManager)
        return true
    }
}
