/*
 * Handles the /sub_only_live path by forwarding the request's query and route parameters to the
 * host container schema with the sub-only live fragment type. Its enter-from value comes from the
 * subscription info given at construction, not from the URI.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SubOnlyLiveListener(val info: SubscribeInfoState?) : PathUriHandler {
    override fun matchesPath(path: String): Boolean {
        return "/sub_only_live" == path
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
        // A null info or a null enterFrom becomes an empty string, and this write follows the
        // copied parameters.
        val enterFrom = info?.enterFrom ?: ""
        ViewUtils2.putParam("enter_from", enterFrom, bundle)
        ViewUtils2.putParam("fragment_type", "sub_only_live", bundle)
        val hostAction = ServiceLocator12.getService(IHostAction::class.java)
        hostAction.handleSchema(context, "aweme://live/container", bundle)
        return true
    }
}
