/*
 * Handles the /sub_only_space path by sending the request's query and route parameters to the host
 * container schema. The bundle also carries the sub-only space fragment type and the constructor's
 * enter-from value.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SubOnlySpaceListener(val info: SubscribeInfoState?) : PathUriHandler {
    override fun matchesPath(path: String): Boolean {
        return "/sub_only_space" == path
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        val uri = request.uri ?: return false
        val bundle = Bundle()
        for (name in UriProtector.getQueryParameterNames(uri)) {
            ViewUtils2.putParam(name, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name), bundle)
        }
        if (routeParams != null) {
            for ((k, v) in routeParams) {
                ViewUtils2.putParam(k, v, bundle)
            }
        }
        ViewUtils2.putParam("fragment_type", "sub_only_space", bundle)
        // Stored as last_enter_from, not enter_from, and passed to putParam as is, so it may be
        // null when info or its enterFrom is null.
        ViewUtils2.putParam("last_enter_from", info?.enterFrom, bundle)
        val hostAction = ServiceLocator12.getService(IHostAction::class.java)
        hostAction.handleSchema(context, "aweme://live/container", bundle)
        return true
    }
}
