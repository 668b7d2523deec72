/*
 * Sends a ClearRequestEvent through the fragment view model's repository; if the view model or its
 * repository is null, nothing is sent, but the trace section still closes.
 */
package app.ui

import com.bytedance.android.live.effect.soundeffect.SoundEffectFragment

/**
 * 数据拉取帮助类
 */
class SoundEffectFetcher(
    private val soundEffect: SoundEffectFragment
) {
    suspend fun run() {
        MethodTracer.begin(TAG)
        soundEffect.viewModel?.repository?.send(ClearRequestEvent)
        MethodTracer.end(TAG)
    }

    private companion object {
        /**
         * 方法执行的追踪标签
         */
        private const val TAG = "SoundEffectFragment@9c41.fetchData\$1"
    }
}
