/*
 * Makes a switch action that reuses another action's config and wraps that action and flag in new
 * enable-check and toggle callbacks.
 */
package app.ui

import kotlin.jvm.internal.AwS127S0110000_14
import kotlin.jvm.internal.AwS610S0100000_14

class SwitchActionWithFlag(
    action: BaseSwitchAction,
    flag: Boolean
) : BaseSwitchAction(
    action.config,
    AwS127S0110000_14(action, flag, 11),
    AwS610S0100000_14(action, 259),
    AwS610S0100000_14(action, 260)
) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
