/*
 * Waits four seconds, then moves the recommendation carousel to the next of three positions and
 * selects that position's item, stepping the opposite way in right-to-left layouts.
 */
package app.ui

import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationCarouselViewModel
import kotlinx.coroutines.delay

private suspend fun startAutoRotationCoroutine(viewModel: EffectRecommendationCarouselViewModel) {
    TraceSection.begin("EffectRecommendationCarouselViewModel@7d94.startAutoRotation\$1")

    delay(4000)

    val state = viewModel._recommendationState.value
    if (state != null) {
        // 计算下一个轮播位置, RTL 时反向
        var carouselMode = 0
        if (state.carouselMode != null) {
            // Left-to-right: 0→1, 1→2, 2→0. Right-to-left: 0→2, 1→0, 2→1. A null or unknown mode
            // falls back to 0.
            when (state.carouselMode) {
                0 -> {
                    if (!RtlUtils6.isRtl(ServiceLocator30.instance)) {
                        carouselMode = 1
                    } else {
                        carouselMode = 2
                    }
                }

                1 -> {
                    if (!RtlUtils6.isRtl(ServiceLocator30.instance)) {
                        carouselMode = 2
                    } else {
                        carouselMode = 0
                    }
                }

                2 -> {
                    if (RtlUtils6.isRtl(ServiceLocator30.instance)) {
                        carouselMode = 1
                    }
                }
            }
        }

        // 更新状态
        val data = viewModel._recommendationState
        // The state is read again here, so if it became null in the meantime it stays null;
        // otherwise copy keeps all other fields.
        data.value = data.value?.copy(
            carouselMode = carouselMode,
            currentItem = viewModel.itemForPosition(carouselMode)
        )
    }

    TraceSection.end("EffectRecommendationCarouselViewModel@7d94.startAutoRotation\$1")
}
