/*
 * Maps a boolean Gecko load result to the preview card's callbacks: success passes the card's
 * current view to onViewReady, and failure calls onError with an empty message.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * Gecko 资源加载完成/失败回调。
 * 资源加载完成或失败时通知对应回调。
 */
class ShortTouchGeckoFinishCallback(
    onViewReady: TimingReportLambda,
    val previewCard: PreviewCardView,
    onError: AwS579S0100000_17
) : FinishCallback6 {

    val onViewReady: (View?) -> Unit = onViewReady
    val onError: (String) -> Unit = onError

    /** 加载完成，根据成功/失败回调处理 */
    override fun onFinish(success: Boolean) {
        if (success) {
            onViewReady.invoke(previewCard.view)
        } else {
            onError.invoke("")
        }
    }
}
