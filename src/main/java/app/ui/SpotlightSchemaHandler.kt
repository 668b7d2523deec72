/*
 * Opens the spotlight page by copying a /spotlight request's query and route parameters into a
 * bundle. Fixed fragment type, origin URI and enter-from entries are added, and the bundle is
 * passed to the host container schema.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SpotlightSchemaHandler : BaseRouteHandler2() {
    override fun getParams(): List<SchemaParam> = EmptyList2

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/spotlight"
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        super.handle(context, request, routeParams)
        // Without a URI nothing is opened and the request counts as unhandled.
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
        ViewUtils2.putParam("fragment_type", "spotlight", bundle)
        // The full original URI travels along with its separately copied parameters. enter_from is
        // always notification and is written after the copied values.
        ViewUtils2.putParam("origin_uri", uri.toString(), bundle)
        ViewUtils2.putParam("enter_from", "notification", bundle)
        val hostAction = ServiceLocator12.getService(IHostAction::class.java)
        hostAction.handleSchema(context, "aweme://live/container", bundle)
        return true
    }
}
