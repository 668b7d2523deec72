/*
 * Suspend function object that asks the booking view model to send a DM and, only after a
 * successful send, refreshes the DM status. When the refreshed status is 2, it asks the host
 * action service to open the booking response's DM schema with an empty bundle. Any exception is
 * logged, and the finally block clears the button's loading state on every path.
 */
package app.ui

import android.os.Bundle
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingBottomAssem
import com.bytedance.android.livesdkapi.host.IHostAction
import kotlinx.coroutines.CoroutineScope

class SendDmStatus(
    val button: TuxButton,
    val assem: PcsCalendlyBookingBottomAssem,
    val statusInt: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            button.setLoading(true)
            // Sends to the view model's current dmTarget, and the steps below run only if the send
            // reports success.
            val sent = assem.vm.sendDmMessage(assem.vm.dmTarget, null, 1, true)
            if (sent) {
                val dmStatus = assem.vm.refreshDmStatus()
                // Opens the booking's DM schema once the refreshed status is 2
                if (dmStatus == 2) {
                    val action = ServiceManager.get(IHostAction::class.java)
                    val context = button.context
                    // Casts the view model's state; a state of another type throws and is logged
                    // by the catch below.
                    val responseData = (assem.vm.state as CalendlyMeetingState).bookingEventResponse
                    action.handleSchema(context, responseData?.dmSchema, Bundle())
                }
            }
        } catch (e: Exception) {
            Logger.e("PcsCalendlyBookingBottomAssem", "Failed to update DM status", e)
        } finally {
            button.setLoading(false)
        }
    }
}
