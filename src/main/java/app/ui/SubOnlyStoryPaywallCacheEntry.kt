/*
 * A cache entry for story paywalls, treated as fresh only when its result exists and its timestamp
 * is recent.
 */
package app.ui

import com.ss.android.ugc.aweme.subscription.model.PaywallResponse

data class SubOnlyStoryPaywallCacheEntry(
    val timestamp: Long,
    val result: PaywallResponse?,
)
