/*
 * Handles compile callbacks for the slow-motion export. It posts a clamped progress percentage to
 * the main thread. On completion it passes the output path to the segment of the context's
 * lastSlot and recomputes the slot's timing from the file's duration. It then flags slow motion as
 * applied on the music model and launches the replace step on the IO dispatcher.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AwS142S0101000_7
import kotlin.math.max
import kotlin.math.min

class SlowMotionCompileListener(
    val context: SlowMotionContext,
    val outputPath: String
) : CompileListener3 {
    var progress = 0.05f

    override fun onCompileProgress(value: Float) {
        // Progress never goes backward and is capped at 0.98, starting from 0.05: inputs 0.5, 0.3
        // and 1.0 yield 0.5, 0.5 and 0.98, posted as 50, 50 and 98.
        progress = max(progress, min(value, 0.98f))
        MainThreadRunner.postOnMainThread(0L, AwS142S0101000_7(context, (progress * 100).toInt(), 4))
    }

    override fun onCompileDone() {
        val slot = context.lastSlot ?: return
        val segment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI()) ?: return
        segment.LIZIZ()?.LJIIIIZZ(outputPath)
        val outInfo = MediaInfoProvider.resolve(outputPath)
        val newDurationUs = TimeUtils2.toDuration(outInfo.duration)
        segment.LIZIZ()?.setDuration(newDurationUs)
        // A zero speed counts as 1 so the division below is defined; e.g. a duration of 3000000 at
        // speed 2 gives endTime = startTime + 1500000.
        val oldSpeed = segment.speed.let { if (it == 0f) 1f else it }
        segment.LJJIIJ(0L)
        segment.LJJIII(newDurationUs)
        slot.endTime = slot.startTime + (newDurationUs / oldSpeed).toLong()
        context.editModel.creativeModel.musicAndTimeModel?.slowMotionApplied = true
        context.lifecycleOwner.lifecycleScope.launch(IoDispatcher.INSTANCE) {
            SlowMotionReplaceLambda(context)
        }
    }

    override fun onCompileError(code: Int, subCode: Int, value: Float, msg: String) {}
}
