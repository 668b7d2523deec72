/*
 * Builds the state bundle and the mount request for IMStackingViewAssem. createStackingState
 * reduces two profiles to an action flag plus an optional action each. createStackingRequest
 * merges a stacker and an action into one handler and mounts it in the first slot with a constant
 * state.
 */
package app.ui

import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMStackingViewAssem
import kotlin.jvm.internal.AwS2S0700000_5
import kotlin.jvm.internal.AwS431S0200000_2

internal object StackingViewAssems {
    fun IMInputAssem.createStackingState(
        state: Function1<*, *>,
        callback: Function1<*, *>,
        firstProfile: AstroProfile8,
        secondProfile: AstroProfile8
    ): CapturedLambda8 {
        // A profile that is not AstroProfileAction yields false and a null action, so the bundle
        // always has a flag and a nullable action for each profile.
        val isFirstAction = firstProfile is AstroProfileAction
        val firstAction = (firstProfile as? AstroProfileAction)?.action
        val isSecondAction = secondProfile is AstroProfileAction
        val secondAction = (secondProfile as? AstroProfileAction)?.action
        return CapturedLambda8(
            isFirstAction,
            isSecondAction,
            firstAction,
            callback,
            state,
            this,
            secondAction
        )
    }

    fun UIAssem.createStackingRequest(
        stacker: Function1<*, *>,
        action: Function1<*, *>
    ): AwS2S0700000_5 {
        val kClass = IMStackingViewAssem::class
        // The state is a constant flow of DefaultHolder10, so the assem's behaviour comes only
        // from stackAction.
        val state = StateFlowSymbols.of(DefaultHolder10)
        val source = ChatInputSource
        // Wraps stacker and action into the single handler object that the request expects.
        val stackAction = AwS431S0200000_2(
            stacker,
            action,
            29,
        )
        val slotKey = AssemSlotKey.first
        return AwS2S0700000_5(kClass, this, slotKey, state, source, null, stackAction, 9)
    }
}
