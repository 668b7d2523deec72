/*
 * A callback with one onResult method, returned by TakoServiceDelegate.getAnimator.
 */
package app.ui

import kotlin.jvm.internal.AwS378S0200000_19

interface TakoEventCallback {
    fun onResult(updater: AwS378S0200000_19)
}
