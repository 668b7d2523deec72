/*
 * Makes a switch action that reuses another action's config and wraps that action in new check and
 * toggle callbacks.
 */
package app.ui

import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS610S0100000_14

class SwitchActionWithoutFlag(
    action: BaseSwitchAction
) : BaseSwitchAction(
    action.config,
    AwS541S0100000_14(action, 2629),
    AwS610S0100000_14(action, 239),
    AwS610S0100000_14(action, 240)
) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
