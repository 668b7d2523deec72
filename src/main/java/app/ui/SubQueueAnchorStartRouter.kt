/*
 * Sends the subscription queue anchor start link to the PCS handler. The handler receives a string
 * map built from the signed-in user's secUid and every non-null query value, together with the
 * current room id.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class SubQueueAnchorStartRouter : DeepLinkHandler() {

    override fun getParams(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri) = uri.path == "/sub_queue_anchor_start"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        super.handle(context, request, extras)
        val uri = request.uri ?: return false

        val params = HashMap<String, String>()
        // currentUser!! throws when there is no current user, so this route needs a signed-in
        // user.
        params["sec_anchor_id"] = UserService.getInstance().user().currentUser!!.secUid

        for (key in UriProtector.getQueryParameterNames(uri)) {
            val v = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key)
            // Null values are skipped because the map holds only non-null Strings.
            if (v != null) params[key] = v
        }

        val room = DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java) as Room?
        val handler = ServiceLocator.get(IPcsService::class.java).getPcsHandler()
        // A missing room passes the id 0L.
        handler.dispatchWithRoom(
            room?.id ?: 0L,
            context,
            params.apply {
                // Written again after the query loop, so a sec_anchor_id in the link cannot
                // replace the current user's value.
                put("sec_anchor_id", UserService.getInstance().user().currentUser!!.secUid)
            }
        )
        return true
    }
}
