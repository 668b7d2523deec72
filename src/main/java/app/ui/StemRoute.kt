/*
 * Deeplink command that accepts every link of type "stem", whatever its path, and opens the
 * "//__stem" route from the given activity.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.router.SmartRouter

class StemRoute : DeeplinkCommand() {
    override fun matches(
        type: String?,
        path: String?
    ): Boolean {
        return type == "stem"
    }

    override fun handleUri(
        activity: Activity,
        uri: Uri?,
        fromExternal: Boolean
    ) {
        val builder = SmartRouter.buildRoute(activity, "//__stem")
        builder.open()
    }


}
