/*
 * Callback that, when invoked, loads a localized failure message and pushes an unsubscribe-failed
 * state into the system notification list view model.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.sysnotice.vm.SystemNotificationListViewModel
import com.ss.android.ugc.tiktok.lite.R

// Bound reference to SystemNotificationListViewModel.onUnsubscribeFailed
class SystemNotificationUnsubscribeAction(
    private val model: SystemNotificationListViewModel
) : () -> Unit {
    override fun invoke() {
        val message = BaseApplication.getStringRes(R.string.eci)
        model.setState {
            UnsubscribeFailedState(message)
        }
    }
}
