/*
 * Holds a paywall response, which may be null, together with a timestamp.
 */
package app.ui

import com.ss.android.ugc.aweme.subscription.model.PaywallResponse

data class SubOnlyPhotoPaywallCacheEntry(
    val timestamp: Long,
    val result: PaywallResponse?,
)
