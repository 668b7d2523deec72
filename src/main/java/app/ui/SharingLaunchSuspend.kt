/*
 * Copies an upstream flow into a shared flow according to a SharingStarted policy, using identity
 * checks to pick the built-in Eagerly and Lazily cases before falling back to the policy's command
 * stream.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

internal suspend fun launchSharing(
    started: SharingStarted,
    upstream: Flow<Any?>,
    shared: MutableSharedFlow<Any?>,
    initialValue: Any?
) {
    when {
        started === SharingStarted.Eagerly -> {
            upstream.collect(shared)
        }
        started === SharingStarted.Lazily -> {
            // Suspends until the subscriber count first exceeds zero, after which collection never
            // stops.
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
        }
        else -> {
            started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { command ->
                    when (command) {
                        SharingCommand.START -> upstream.collect(shared)
                        SharingCommand.STOP -> {}
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            if (initialValue === ChannelFactory2.UNSET)
                                shared.resetReplayCache()
                            else
                                shared.tryEmit(initialValue)
                        }
                    }
                }
        }
    }
}
