/*
 * Checks an experiment boolean and, when it is set, fetches the debug service through the plugin
 * lookup and asks whether it is open.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService

object SmartMovieZipGate {
    @JvmStatic
    fun isSmartMovieZipKept(): Boolean {
        if (AbTestStore.getInstance().getBooleanValue(31744, "smart_movie_keep_zip", true, false)) {
            // The lookup can yield null, and the safe call then skips the query.
            val service: IToolsDebugGpService? = pluggableSpi(IToolsDebugGpService::class.java)
            service?.isOpen()
        }
        // Always reports false, whatever the lookups above return
        return false
    }
}
