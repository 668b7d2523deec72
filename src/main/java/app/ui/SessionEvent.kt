/*
 * Signal action carrying a session id and a source id; its companion init runs once, when
 * SessionEvent is first initialized, and registers a reducer on the session holder.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl
import java.util.UUID

class SessionEvent(
    val sessionId: String,
    val sourceId: String
) : ISignalAction {

    override fun isLog() {}

    companion object {
        init {
            // 将该动作绑定到子会话状态
            with((TakoContextAbilityProvider.getSignalContextAbility() as TakoContextAbilityImpl)
                    .sessionHolder) {
                // The reducer ignores the old state and stores sessionId, the action's sourceId as
                // sessionSource, and a fresh random sourceId.
                this.bind(SessionEvent::class) { _: TakoSubConversationState, action: SessionEvent ->
                    TakoSubConversationState(action.sessionId, action.sourceId, UUID.randomUUID().toString())
                }
            }
        }
    }
}
