/*
 * Applies a state change from LinkListState.changeState to the owner's rtcController on the main
 * thread, doing nothing once the owner's taskQueue is disposed. State 2 passes value to
 * changeOnlineUserState, state 3 reports a nonzero finish code, state 4 sets mute, and other
 * states are ignored.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import kotlin.jvm.internal.Lambda

public class StateChangeTask(public val owner: LinkListState, public val state: Int, public val value: Any?) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (!this.owner.taskQueue.disposed) {
            val state = this.state
            if (state != 2) {
                if (state != 3) {
                    if (state == 4) {
                        val owner = this.owner
                        // Mute is on only when value is the Int 2; any other value, null included,
                        // turns it off.
                        owner.rtcController.updateMuteState(this.value == 2)
                    }
                } else {
                    // For state 3 value must be an Int, otherwise the cast throws; 0 is skipped,
                    // and the final argument is true for a primary session or when the interact
                    // service reports an anchor.
                    val realValue = this.value as Int
                    if (realValue != 0) {
                        val owner = this.owner
                        this.owner.rtcController.onLinkFinished(
                            realValue,
                            "",
                            owner.primary || ServiceLocator12.getService(IInteractService::class.java).isAnchor()
                        )
                    }
                }
            } else {
                val owner = this.owner
                owner.rtcController.changeOnlineUserState(this.value as Int?)
            }
        }
        return
    }
}
