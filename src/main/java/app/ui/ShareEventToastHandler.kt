/*
 * Handles a share event result: when it carries an event, the event is given to the share service,
 * and a top toast is shown for 3000 ms if the service accepts it and the result is not marked
 * handled.
 */
package app.ui

import com.ss.android.ugc.aweme.IToastHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareService
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID

class ShareEventToastHandler : Function1<ShareEventResult, Unit> {
    override fun invoke(result: ShareEventResult) {
        val iEvent = result.event
        if (iEvent != null) {
            val service = IMShareService.getInstance()
            // handleEvent runs whenever a service instance exists, even if the result is already
            // marked handled. The handled flag only decides whether the toast appears.
            if (service != null && service.handleEvent(iEvent) && !result.handled) {
                pluggableSpiForReal(IToastHelper::class.java)
                    ?.showToast(
                        ToastPosition.TOP,
                        getStringOrEmpty(R.string.gsp),
                        3000L,
                        {},
                        false,
                        3,
                        false,
                        UUID.randomUUID().toString(),
                        DefaultToastStyle
                    )
            }
        }
    }
}
