/*
 * Handles the pay result for the subscription page: failure only clears its loading flag, while
 * success also logs, reports the event, refreshes compliance info and closes the page.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionAdPageActivity

class SubscriptionPayCallback(val activity: SubscriptionAdPageActivity) : FailureCallback {

    override fun onFail() {
        activity.loadingState.value = false
    }

    override fun onSuccess() {
        activity.loadingState.value = false
        activity.isPromptShown = false
        Logger.logDebug("SubscriptionVM", "-----paySuccess-------")
        val eventParams = EventParams()
        eventParams.putInt(2, "prompt_type")
        EventLogger.trackEventAll("exit_payment_success", eventParams.params)
        activity.subscriptionVm?.onPaySuccess()
        // The activity is finished from the compliance query's callback; pendingExit is set right
        // after the query starts.
        activity.queryComplianceInfo { activity.finish() }
        activity.pendingExit = true
    }
}
