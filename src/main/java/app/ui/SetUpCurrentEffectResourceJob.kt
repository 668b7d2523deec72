/*
 * Applies an effect to the board unless the latest value on the data channel already shows an
 * effect being applied. It then sets the channel to the waiting value. Both paths emit true
 * exactly once to collector.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlinx.coroutines.delay

class SetUpCurrentEffectResourceJob(
    private val eventBoard: EffectBoardService,
    private val effect: LiveEffect?
) {
    // collector receives whether the effect is being applied
    suspend fun run(collector: FlowEmitter<Boolean>) {
        TraceSection.begin("PCSBoardEffectManager@20d3.setUpCurrentEffectResource$1")
        // Only the last value in the channel counts; an empty channel gives null, and the code
        // goes on to apply the effect.
        val enabled = ListUtils10.lastOrNull(eventBoard.dataChannel.value()) as Int?
        if (enabled != null && enabled == 1) {
            collector.emit(true)
            TraceSection.end("PCSBoardEffectManager@20d3.setUpCurrentEffectResource$1")
            return
        }
        delay(300L)
        EffectRepository.getInstance().applyEffect(effect, "tiktok_live_boards")
        if (effect != null) {
            EffectTraceManager.record(effect)
        }
        if (effect != null) {
            // currentEffect is reassigned only when it differs, and a null effect leaves it
            // untouched even though it is still passed to applyEffect.
            if (effect != eventBoard.currentEffect) {
                eventBoard.currentEffect = effect
            }
        }
        // This emits the value 1 that the check above tests for, so a repeated run returns early
        // without applying again.
        eventBoard.dataChannel.emit(1)
        BoardEffectLog.logMessage("setUpCurrentEffectResource->_effectAppliedStateFlow=WAITING_FOR_APPLYING_RESULT")
        collector.emit(true)
        TraceSection.end("PCSBoardEffectManager@20d3.setUpCurrentEffectResource$1")
    }
}
