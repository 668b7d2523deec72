/*
 * Handles /sub_only_videos schema requests, first offering them to SubscribeUriDispatcher and
 * otherwise bundling the query and route parameters. The is_full_screen flag then chooses between
 * two views. One is the host container schema with the video list fragment type. The other is a
 * SubOnlyVideoListDialog shown on the current activity's fragment manager, with the same bundle as
 * its arguments.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlyvideo.SubOnlyVideoListDialog
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SubOnlyVideosSchemaHandler : BaseRouteHandler2() {
    override fun getParams(): List<SchemaParam> = EmptyList2

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/sub_only_videos"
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
        // This path reads is_full_screen, not is_fullscreen. Absent means true, so only false or 0
        // show the dialog.
        if (uri.getBooleanQueryParameter("is_full_screen", true)) {
            // fragment_type is set only for the container, so the dialog's arguments lack it.
            ViewUtils2.putParam("fragment_type", "sub_only_video_list", bundle)
            val hostAction = ServiceLocator12.getService(IHostAction::class.java)
            hostAction.handleSchema(context, "aweme://live/container", bundle)
        } else {
            val fa = ActivityUtils6.findActivity(context)
            if (fa != null) {
                val fm = fa.supportFragmentManager
                if (fm != null) {
                    // enter_from falls back straight to empty, with no enter_from_merge check.
                    // Without an activity or fragment manager no dialog appears, yet true is
                    // returned.
                    val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from") ?: ""
                    val df = SubOnlyVideoListDialog()
                    df.enterFrom = enterFrom
                    df.setArguments(bundle)
                    df.show(fm, "SubOnlyVideoListDialog")
                }
            }
        }
        return true
    }
}
