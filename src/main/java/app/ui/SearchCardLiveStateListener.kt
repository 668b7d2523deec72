/*
 * Watches network state for a SearchCardLivePlayerAssem and posts a task built from it and a fixed
 * code, but only when the network becomes available.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardLivePlayerAssem
import kotlin.jvm.internal.AwS536S0100000_9

class SearchCardLiveStateListener(val assem: SearchCardLivePlayerAssem): StateObserver {
    override fun onChange(oldState: NetworkState2, newState: NetworkState2) {
        when (newState) {
            NetworkState2.AVAILABLE -> {
                // The state must change into AVAILABLE; an AVAILABLE-to-AVAILABLE callback posts
                // nothing.
                if (oldState != NetworkState2.AVAILABLE) {
                    ThreadUtils2.postDelayed(0L, AwS536S0100000_9(assem, 263))
                }
            }
            else -> {

            }
        }
    }
}
