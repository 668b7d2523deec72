/*
 * Contract with two methods; each receives a bottom sheet container and an action to run.
 */
package app.ui

import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS559S0100000_32

interface SheetListener {
    fun runAction(container: BottomSheetContainerView2, action: AwS535S0100000_8)
    fun runLazyAction(container: BottomSheetContainerView2, action: AwS559S0100000_32)
}
