/*
 * Reports simulated progress from 20 toward 99 over a fixed span picked from the video length,
 * updating about every 16 ms until that span has passed.
 */
package app.ui

import kotlinx.coroutines.delay

/** 视频抽取音频进度条，非真实进度，模拟加载 */
class StrippingProgressLoop(private val presenter: ReplaceMusicToolbarComponent, private val onProgress: (Float) -> Unit) {
    suspend fun strippingLoadingProgress() {
        // Under 60 s the span is 15 s, under 180 s it is 20 s, and otherwise it is 25 s.
        val duration = when {
            presenter.videoModel.videoLength < 60_000 -> 15_000
            presenter.videoModel.videoLength < 180_000 -> 20_000
            else -> 25_000
        }
        val startTime = System.currentTimeMillis()
        val timeInterpolator = AnimationInterpolator()
        do {
            val currentTime = System.currentTimeMillis()
            val deltaInterpolation = MathUtils.clamp((currentTime - startTime).toFloat() / duration, 0f, 1f)
            val result = timeInterpolator.getInterpolation(deltaInterpolation)
            // An interpolated 0 reports 20 and 1 reports 99, so the value never reaches 100.
            onProgress(20 + result * 79)

            // The check comes after onProgress, so the final value is reported before the loop
            // exits.
            if (deltaInterpolation >= 1) break
            delay(16)
        } while (true)
    }
}
