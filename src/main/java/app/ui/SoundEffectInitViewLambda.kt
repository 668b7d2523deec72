/*
 * Turns impression tracking on and refreshes it, then saves the adapter's current item order
 * through the view model's repository as a SaveSoundEffectOrder event.
 */
package app.ui

import com.bytedance.android.live.effect.soundeffect.SoundEffectFragment

/**
 * Lambda from SoundEffectFragment@9c41.initView$2$1
 */
internal suspend fun SoundEffectInitViewLambda(
    _this: SoundEffectFragment,
    soundEffectadapter: SoundEffectAdapter
) {
    TraceLogger.begin("SoundEffectFragment@9c41.initView\$2\$1\$1")

    // Each step is skipped on its own when the tracker, view model or repository is null.
    _this.impressionTracker?.let { tracker ->
        tracker.tracking = true
        tracker.refresh()
    }
    // The adapter's items are passed as they stand, so the saved order matches the current list
    // order.
    _this.viewModel?.repository?.let { repository ->
        repository.emit(SaveSoundEffectOrder(orderList = soundEffectadapter.items))
    }

    TraceLogger.end("SoundEffectFragment@9c41.initView\$2\$1\$1")
}
