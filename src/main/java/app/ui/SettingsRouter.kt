/*
 * Forwards every settings link to the live container schema. Query parameters and caller extras
 * are copied into a Bundle, which is tagged as the subscribe fragment and carries the full
 * original URI.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SettingsRouter : BaseRouteHandler() {

    /**
     * None of the four parameters is declared COMPULSORY, so the link may carry any subset of
     * them.
     */
    override fun getParams(): List<SchemaParam> = listOf(
        SchemaParam("anchor_id", ParamRequirement.OTHERS),
        SchemaParam("from_onboarding_completed", ParamRequirement.OTHERS),
        SchemaParam("open_sub_only_setting", ParamRequirement.OTHERS),
        SchemaParam("paypal_dialog", ParamRequirement.OTHERS)
    )

    override fun canHandle(uri: Uri) = uri.path == "/settings"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        super.handle(context, request, extras)
        val uri = request.uri ?: return false

        val args = Bundle()
        for (key in UriProtector.getQueryParameterNames(uri)) {
            args.putString(key, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key))
        }
        // Extras replace query values that have the same key, and the two fixed keys below replace
        // both.
        extras?.forEach { (k, v) -> args.putString(k, v) }
        args.putString("fragment_type", "subscribe")
        args.putString("origin_uri", uri.toString())

        ServiceLocator.get(IHostAction::class.java)
            .handleSchema(context, "aweme://live/container", args)
        return true
    }
}
