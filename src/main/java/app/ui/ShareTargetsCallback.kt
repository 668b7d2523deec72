/*
 * Callback that, when invoked, passes the IM share service's current recent contact ids to the
 * wrapped function.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.impl.share.IMShareServiceImpl

class ShareTargetsCallback(val callback: (List<Long>) -> Unit, val imShareService: IMShareServiceImpl): ShareActionCallback2 {
    override fun invoke() {
        callback(this.imShareService.getRecentContactIds())
    }
}
