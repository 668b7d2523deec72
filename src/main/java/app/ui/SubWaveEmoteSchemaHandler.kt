/*
 * Opens the sub wave emote page by copying a /sub_wave_emote request's query and route parameters
 * into a bundle. The bundle is tagged with its fragment type and the full original URI, then
 * handed to the host container schema.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SubWaveEmoteSchemaHandler : BaseRouteHandler2() {
    override fun getParams(): List<SchemaParam> = EmptyList2

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/sub_wave_emote"
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        super.handle(context, request, routeParams)
        // Returns false without a URI; otherwise it always returns true, since the host call's
        // outcome is not checked.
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
        // Both fixed entries are written after the copied parameters.
        ViewUtils2.putParam("fragment_type", "sub_wave_emote", bundle)
        ViewUtils2.putParam("origin_uri", uri.toString(), bundle)
        val hostAction = ServiceLocator12.getService(IHostAction::class.java)
        hostAction.handleSchema(context, "aweme://live/container", bundle)
        return true
    }
}
