/*
 * TEA analytics key whose uuid defaults to a random value, so two keys built with the default
 * almost never compare equal.
 */
package app.ui

import java.util.UUID

data class SubmitListComputationKey(val uuid: String = UUID.randomUUID().toString()) :
    AnalyticsEventKey("im_submit_list_performance", channel = AnalyticsChannel.TEA)
