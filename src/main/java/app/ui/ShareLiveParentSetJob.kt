package app.ui

import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveMessageProtocol

/**
 * collect suspends until the flow completes, so cancel the calling coroutine to stop forwarding.
 */
internal suspend fun ShareLiveMessageProtocol.onParentSet() {
    // Forwards every live card state emitted by the view model to this protocol
    liveCardViewModel.liveCardStateFlow.collect { state ->
        onLiveCardStateChanged(state)
    }
}
