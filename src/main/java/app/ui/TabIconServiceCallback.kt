/*
 * Does nothing on init; on destroy, disables the tab icon service whenever the plugin lookup
 * returns one.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tabicon.ITabIconService

class TabIconServiceCallback : TabIconCallbackBase {

    override fun onInit() {
    }

    override fun onDestroy() {
        pluggableSpi(ITabIconService::class.java)?.setEnabled(false)
    }
}
