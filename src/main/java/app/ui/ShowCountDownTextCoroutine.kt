/*
 * Waits delayMs, then passes model.setState a new object built from countDownState, model and
 * callback. The whole sequence runs between matching trace begin and end calls.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownViewModel
import kotlin.jvm.internal.AwS224S0300000_13

private suspend fun showCountDownText(
    delayMs: Long,
    model: MatchCountDownViewModel,
    countDownState: CountDownImageConfig,
    callback: () -> Unit
) {
    TraceSection.begin("MatchCountDownViewModel@197b.showCountDownText\$2")
    DelayHelper.delay(delayMs)
    model.setState(AwS224S0300000_13(countDownState, model, callback, 14))
    TraceSection.end("MatchCountDownViewModel@197b.showCountDownText\$2")
}
