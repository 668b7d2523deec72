/*
 * Collects tap-intro events into the sticker view only while the lifecycle owner is RESUMED.
 * repeatOnLifecycle cancels the collection when the owner drops below that state and starts it
 * again on each return to RESUMED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import Y.EffectEventCollector

// 显示点击引导的作业类
class ShowTapIntroJob(
    private val lifecycleOwner: LifecycleOwner,
    private val view: SocialAvatarStickerView2
) {
    suspend fun showTapIntro() {
        TraceLogger.begin("SocialAvatarStickerView@cf22.showTapIntro\$2")
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Runs again on every re-entry into RESUMED, because the block restarts each time.
            TraceLogger.begin("SocialAvatarStickerView@cf22.showTapIntro\$2\$1")
            // 在 RESUMED 期间持续收集点击引导事件
            TapIntroEventBus.eventFlow.collect(EffectEventCollector(view, 86))
        }
        // Runs only after repeatOnLifecycle returns, which happens once the lifecycle is
        // destroyed.
        TraceLogger.end("SocialAvatarStickerView@cf22.showTapIntro\$2")
    }
}
