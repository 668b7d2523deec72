/*
 * Opens the sub space activity list from query parameters and extras merged into one Bundle.
 * Depending on is_fullscreen, it shows either a SubContentFragmentSheetDialog on the live
 * context's fragment manager or the live container schema.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.impl.subscription.commonui.fragmentcontainer.SubContentFragmentSheetDialog
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SubSpaceActivityListRouter : BaseRouteHandler() {

    override fun getParams(): List<SchemaParam> =
        listOf(SchemaParam("sec_anchor_id", ParamRequirement.COMPULSORY))

    override fun canHandle(uri: Uri) = uri.path == "/sub_space_activity_list"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        val uri = request.uri ?: return false

        val b = Bundle()
        for (key in UriProtector.getQueryParameterNames(uri)) {
            b.putString(key, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key))
        }
        // Extras override same-named query values, and fragment_type then overrides both.
        extras?.forEach { (k, v) -> b.putString(k, v) }
        b.putString("fragment_type", "sub_space_activity_list")

        // An absent is_fullscreen counts as true and takes the container branch, while "false" or
        // "0" takes the sheet branch.
        if (!uri.getBooleanQueryParameter("is_fullscreen", true)) {
            val liveContext = context.findLiveContext()
            // In this branch, a missing live context or fragment manager makes the method return
            // false.
            val fm = liveContext?.supportFragmentManager ?: return false
            val pageId = SubContentFragmentSheetDialog._pnsPageId
            // The sheet is shown with the entry's first element. With no entry, nothing is shown
            // and true is still returned.
            val entry = SubSpaceActivityRouter.subSpaceActivityMap["sub_space_activity_list_fragment"]
            if (entry != null) {
                b.putString("fragment_id", "sub_space_activity_list_fragment")
                fm.show(SubContentFragmentSheetDialog::class.java, entry.first, null, b)
            }
        } else {
            ServiceLocator.get(IHostAction::class.java)
                .handleSchema(context, "aweme://live/container", b)
        }
        return true
    }
}
