/*
 * Posts a task for an AutoPlayCardView each time network state changes from another state into
 * AVAILABLE.
 */
package app.ui

import kotlin.jvm.internal.AwS536S0100000_9

class ShopFeedStateListener(val host: AutoPlayCardView): StateObserver {
    override fun onChange(oldState: NetworkState2, newState: NetworkState2) {
        when (newState) {
            NetworkState2.AVAILABLE -> {
                // This guard keeps the post to transitions only, not to repeated reports.
                if (oldState != NetworkState2.AVAILABLE) {
                    ThreadUtils2.postDelayed(0L, AwS536S0100000_9(host, 412))
                }
            }
            else -> {

            }
        }
    }
}
