/*
 * A pointer-input handler that detects taps in its scope and forwards each tap to the given onTap
 * callback through a wrapper.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.AwS585S0100000_23

class TapGestureHandler2(@JvmField val onTap: Function0<Unit>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        TapGestures.detectTaps(this, onTap = AwS585S0100000_23(onTap, 136))
    }
}
