/*
 * Describes a subscription failure for entrance-aware handlers: besides the usual codes, it has a
 * nullable IAP status code and the showEntrance value.
 */
package app.ui

import android.content.Context

data class SubscriptionExceptionWithEntrance(val context: Context?, val action: Int, val errorCode: Int, val iapStatusCode: Int?, val failedReason: String, val exception: Exception?, val logMap: Map<String, String>?, val handlerCallback: EntranceExceptionHandlerCallback?, val showEntrance: String) {
    // Logged under the shared exception config name.
    override fun toString(): String =
        "SubscriptionExceptionConfig(context=$context, action=$action, errorCode=$errorCode, iapStatusCode=$iapStatusCode, failedReason=$failedReason, exception=$exception, logMap=$logMap, handlerCallback=$handlerCallback, showEntrance=$showEntrance)"
}
