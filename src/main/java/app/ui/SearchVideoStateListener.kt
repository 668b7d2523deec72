/*
 * Posts a task tied to a SearchVideoHolder when the network moves into AVAILABLE from any other
 * state, and otherwise does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import kotlin.jvm.internal.AwS536S0100000_9

class SearchVideoStateListener(val holder: SearchVideoHolder): StateObserver {
    override fun onChange(oldState: NetworkState2, newState: NetworkState2) {
        when (newState) {
            NetworkState2.AVAILABLE -> {
                if (oldState != NetworkState2.AVAILABLE) {
                    // The task receives the holder and a fixed code and is posted with zero delay.
                    ThreadUtils2.postDelayed(0L, AwS536S0100000_9(holder, 1554))
                }
            }
            else -> {

            }
        }
    }
}
