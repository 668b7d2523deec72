/*
 * Signal action carrying a StreamRoot; its companion init registers, on the signal ability's
 * unread state, a reducer that turns each dispatched action into a new TakoStreamBindingState.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl
import java.util.UUID

data class TakoStreamBindingAction(
    val streamRoot: StreamRoot
) : ISignalAction {

    override fun isLog() {}

    companion object {
        init {
            // 将该动作绑定到流绑定状态
            with((TakoContextAbilityProvider.getSignalContextAbility() as TakoContextAbilityImpl)
                    .unreadState) {
                // The old state is discarded, and the fresh random sourceId keeps successive
                // states unequal even for the same root.
                this.bind(TakoStreamBindingAction::class) { _: TakoStreamBindingState, action: TakoStreamBindingAction ->
                    TakoStreamBindingState(action.streamRoot, UUID.randomUUID().toString())
                }
            }
        }
    }
}
