/*
 * Handles the suggest emote link in two ways. With is_sheet=1 while the room channel holds a
 * value, it builds the suggest emote fragment through SubscribeHelper3 and shows it as a dialog.
 * Otherwise it opens the live container schema with the merged query parameters and extras. Once
 * the URI is present, both paths return true.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class SubSuggestEmoteRouter : BaseRouteHandler() {

    override fun getParams(): List<SchemaParam> =
        listOf(SchemaParam("sec_anchor_id", ParamRequirement.COMPULSORY))

    override fun canHandle(uri: Uri) = uri.path == "/sub_suggest_emote"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        super.handle(context, request, extras)
        val uri = request.uri ?: return false

        // A missing is_sheet counts as 0 and so takes the container path.
        val isSheet = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "is_sheet")?.asInt() ?: 0

        // Both conditions are required, so is_sheet=1 with no room value falls through to the
        // container.
        if (isSheet == 1 && DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java) != null) {
            val secAnchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sec_anchor_id") ?: ""
            val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
            val anchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "anchor_id") ?: ""
            val uploadUserType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "upload_user_type") ?: ""

            // With no fragment manager, handling ends with true and no sheet is shown.
            val fm = context.getFragmentManager(false) ?: return true
            val creator = ContextInitAction(context)
            ServiceLocator.get(ISubscribeService::class.java).getSubscribeHelper()
            val sheet = SubscribeHelper3.createSuggestEmoteFragment(
                secAnchorId, showEntrance, isSheet, creator, anchorId, uploadUserType
            )
            // The fragment is shown only when it is a LiveDialogFragment. Any other result is
            // dropped, and true is still returned.
            if (sheet is LiveDialogFragment) {
                (sheet as DialogFragment).show(fm, "SuggestEmotePageFragment")
            }
            return true
        }

        // Fallback: open the live container schema.
        val b = Bundle()
        for (key in UriProtector.getQueryParameterNames(uri)) {
            b.putString(key, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key))
        }
        // Extras override same-named query values, and fragment_type and origin_uri, set
        // afterwards, override both.
        extras?.forEach { (k, v) -> b.putString(k, v) }
        b.putString("fragment_type", "sub_suggest_emote")
        // origin_uri carries the whole link string, including its parameters.
        b.putString("origin_uri", uri.toString())

        ServiceLocator.get(IHostAction::class.java)
            .handleSchema(context, "aweme://live/container", b)
        return true
    }
}
