/*
 * Times how long a sticker preview plays and reports it as an analytics event, while toggling the
 * holder's placeholder view. onResume hides the placeholder and starts the clock, and onPause
 * shows it and marks the run finished. Each play-count callback sends the time elapsed since the
 * last onResume.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class StickerShowDurationTracker
(
    val holder: EffectPlaceholderViewHolder,
    val effect: LiveEffect,
    val adapter: StickerEffectAdapter
) : BaseTimerTask() {
    var startTime: Long = 0
    var finished: Boolean = false

    override fun onResume() {
        holder.placeholderView.gone()
        // elapsedRealtime is monotonic, so changes to the wall clock do not skew durations.
        startTime = SystemClock.elapsedRealtime()
        finished = false
    }

    override fun onPause() {
        holder.placeholderView.visible()
        finished = true
    }

    override fun onHide() {
        holder.placeholderView.gone()
    }

    override fun onPlayCountIncremented(playCount: Int) {
        reportShowDuration(playCount)
    }

    override fun onPlayCountChanged(playCount: Int) {
        reportShowDuration(playCount)
    }

    fun reportShowDuration(playCount: Int) {
        holder.placeholderView.visible()
        // For example, a resume at 5000 ms and a report at 8200 ms give 3200; is_finish is 1 only
        // if onPause ran after the last onResume.
        val duration = SystemClock.elapsedRealtime() - startTime
        EffectReporter.apply {
            // Only the sticker that is currently being recorded is reported
            if (effect.resourceId == currentBean?.resourceId) {
                LiveEventFactory.createEvent("livesdk_live_take_rec_sticker_show_duration").apply {
                    setDataChannelLogs(adapter.dataChannel)
                    putValue(duration, "duration")
                    putValue(if (finished.isTrue()) 1 else 0, "is_finish")
                    putValue(playCount, "play_cnt")
                    addBaseParams(currentBean)
                    // The value is 1 when the current bean is marked as from another user, and 0
                    // when it is not or is null.
                    putLazyValue(
                        if (currentBean?.isFromOtherUser.isTrue()) 1 else 0,
                        "is_same_effect_scene"
                    ) { true }
                    addExtraParams(currentBean)
                    send()
                }
            }
        }
    }
}
