/*
 * Subscribed state holding optional subscribe, resubscribe or plan-change data, built on
 * SubscriptionState with true and "subscribed_not_expired".
 */
package app.ui

data class SubscribedNotExpired(val subscribeSuccessData: SubscribeSuccessData? = null,
                                val resubscribeSuccessData: ResubscribeSuccessData? = null,
                                val planChangeSuccessData: PlanChangeSuccessData? = null)
    : SubscriptionState(true, "subscribed_not_expired"){
}
