/*
 * Handles webcast_subscribe deeplinks whose path is exactly /sub_space_detail or /sub_only_space,
 * names its business "live" for any URI, and opens the whole URI string through SmartRouter.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.router.SmartRouter

class SubscribeSpaceRouteHandler : DeeplinkCommand() {

    override fun getBusinessName(livePermission: Boolean, uri: Uri): String {
        return "live"
    }

    override fun openRoute(activity: Activity, uri: Uri, livePermission: Boolean) {
        SmartRouter.buildRoute(activity, uri.toString()).open()
    }

    override fun matchesSubscribeRoute(host: String?, path: String?): Boolean {
        return host == "webcast_subscribe" && (path == "/sub_space_detail" || path == "/sub_only_space")
    }
}
