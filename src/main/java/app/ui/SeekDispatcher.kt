/*
 * Turns a position callback into a seek or a re-post, chosen by kind. Kinds 0 and 1 ignore the
 * position and seek within the time range of the NLETrackSlot in slot. Kind 2 schedules a callback
 * with zero delay, built from target, the listener in slot and the position.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AwS134S0201000_7

/**
 * Reacts to position callbacks for the objects held in [target] and [slot]; [kind] selects the action.
 */
class SeekDispatcher(var target: Any, var slot: Any, val kind: Int) : PositionListener {

    override fun onPositionChanged(i: Int) {
        when (kind) {
            0 -> {
                val nLETrackSlot = slot as NLETrackSlot
                (target as AnimationHandler).slotController.seekInRange(nLETrackSlot.startTime, nLETrackSlot.endTime, false, true)
            }
            1 -> {
                val nLETrackSlot2 = slot as NLETrackSlot
                (target as Player2).seekInRange(nLETrackSlot2.startTime + 1000, nLETrackSlot2.endTime - 30000, false, true)
            }
            2 -> {
                MainDispatcherLauncher.postDelayed(
                    0L,
                    AwS134S0201000_7(
                        target as PositionRelay,
                        slot as PositionListener,
                        i,
                        12
                    )
                )
            }
        }
    }
}
