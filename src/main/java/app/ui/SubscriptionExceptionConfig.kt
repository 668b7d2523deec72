/*
 * Carries what an exception handler needs about a failed subscription action: context, codes,
 * reason, log extras and callback.
 */
package app.ui

import android.content.Context

data class SubscriptionExceptionConfig(
    val context: Context?,
    val action: Int,
    val errorCode: Int,
    val detailCode: Int,
    val failedReason: String,
    val exception: Exception?,
    val logMap: Map<String, String>?,
    val handlerCallback: ExceptionHandlerCallback?
) {
    /**
     * Mutable and declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var extraMessage: String? = null
}
