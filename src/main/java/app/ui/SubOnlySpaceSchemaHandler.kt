/*
 * Handles /sub_only_space schema requests, giving SubscribeUriDispatcher the first chance.
 * Otherwise the query and route parameters go into a bundle with the sub-only space fragment type.
 * The is_fullscreen flag then chooses between the host container schema and opening the space
 * through SubSpaceRouter on the current activity's fragment manager.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SubOnlySpaceSchemaHandler : BaseRouteHandler2() {
    /**
     * Unlike the sibling handlers, this one declares sec_anchor_id as a compulsory parameter.
     */
    override fun getParams(): List<SchemaParam> = listOf(
        SchemaParam("sec_anchor_id", ParamRequirement.COMPULSORY)
    )

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/sub_only_space"
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        super.handle(context, request, routeParams)
        val uri = request.uri ?: return false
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
        ViewUtils2.putParam("fragment_type", "sub_only_space", bundle)
        // Resolved as enter_from, then enter_from_merge, then empty, and passed on only in the
        // non-fullscreen branch.
        val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from")
            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from_merge")
            ?: ""
        // Defaults to true, so only an explicit false or 0 leads to the router.
        val isFullscreen = uri.getBooleanQueryParameter("is_fullscreen", true)
        if (isFullscreen) {
            val hostAction = ServiceLocator12.getService(IHostAction::class.java)
            hostAction.handleSchema(context, "aweme://live/container", bundle)
        } else {
            // If no activity or fragment manager is found, nothing opens, but true is still
            // returned.
            val fa = ActivityUtils6.findActivity(context)
            if (fa != null) {
                val fm = fa.supportFragmentManager
                if (fm != null) {
                    SubSpaceRouter.openSpace(bundle, fm, enterFrom)
                }
            }
        }
        return true
    }
}
