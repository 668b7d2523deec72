/*
 * Handles /sub_only_live schema requests. SubscribeUriDispatcher tries first; otherwise the host
 * container opens with the request's parameters and the sub-only live fragment type.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SubOnlyLiveSchemaHandler : BaseRouteHandler2() {
    override fun getParams(): List<SchemaParam> = EmptyList2

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/sub_only_live"
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        super.handle(context, request, routeParams)
        val uri = request.uri ?: return false
        // When the dispatcher reports the request handled, no bundle is built and nothing else
        // opens; only a false result falls through to the container schema.
        if (SubscribeUriDispatcher.handleUri(context, request, routeParams)) {
            return true
        }
        val bundle = Bundle()
        for (name in UriProtector.getQueryParameterNames(uri)) {
            ViewUtils2.putParam(name, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name), bundle)
        }
        if (routeParams != null) {
            for ((k, v) in routeParams) {
                ViewUtils2.putParam(k, v, bundle)
            }
        }
        // Unlike the listener for this path, no enter_from is added here beyond what the URI or
        // route carries.
        ViewUtils2.putParam("fragment_type", "sub_only_live", bundle)
        val hostAction = ServiceLocator12.getService(IHostAction::class.java)
        hostAction.handleSchema(context, "aweme://live/container", bundle)
        return true
    }
}
