/*
 * Connects network state changes to a SearchCardVideoPlayerAssem by posting a task with zero delay
 * when the connection is restored.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoPlayerAssem
import kotlin.jvm.internal.AwS536S0100000_9

class SearchCardVideoStateListener(val assem: SearchCardVideoPlayerAssem): StateObserver {
    override fun onChange(oldState: NetworkState2, newState: NetworkState2) {
        // Losing the network or any other non-AVAILABLE state leaves this listener idle.
        when (newState) {
            NetworkState2.AVAILABLE -> {
                if (oldState != NetworkState2.AVAILABLE) {
                    ThreadUtils2.postDelayed(0L, AwS536S0100000_9(assem, 276))
                }
            }
            else -> {

            }
        }
    }
}
