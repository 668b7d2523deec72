/*
 * Maps subscriber counts to sharing commands: START while the count is positive, otherwise, after
 * stopTimeout, STOP and then a replay reset once replayExpiration elapses.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transformLatest

internal suspend fun StartedWhileSubscribedConfig.commandSuspend(
    subscriptionCount: StateFlow<Int>
): Flow<SharingCommand> = subscriptionCount
    .transformLatest {
        if (it > 0) {
            emit(SharingCommand.START)
        } else {
            delay(stopTimeout)
            // A non-positive expiration skips STOP and resets at once.
            if (replayExpiration > 0) {
                emit(SharingCommand.STOP)
                delay(replayExpiration)
            }
            emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
