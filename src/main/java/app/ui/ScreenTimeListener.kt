/*
 * Declares the contract for a screen-time component that can be switched on or off, reset, queried
 * for usage and limits, and reported.
 */
package app.ui

import kotlin.jvm.internal.AwS151S0201000_27
import kotlin.jvm.internal.AwS554S0100000_27

interface ScreenTimeListener {
    fun reset()

    fun getUsage(flag: Boolean): Int

    fun getLimit(flag: Boolean): Int

    fun isEnabled(): Boolean

    fun report(callback: AwS151S0201000_27, firstAction: AwS554S0100000_27, secondAction: AwS554S0100000_27)

    fun setEnabled(enabled: Boolean)
}
