/*
 * Forwards Gecko image results for the preview card: success hands the card's current view to
 * onViewReady, ignoring width, height and message, and failure sends the exception's text to
 * onError.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.view.View
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * Gecko 图片加载回调。
 * 资源加载完成或失败时通知对应回调。
 */
class ShortTouchGeckoImageCallback(
    onViewReady: TimingReportLambda,
    val previewCard: PreviewCardView,
    onError: AwS579S0100000_17
) : ImageLoadListener5 {

    val onViewReady: (View?) -> Unit = onViewReady
    val onError: (String) -> Unit = onError

    /** 图片加载成功，通知回调 */
    override fun onLoadSuccess(width: Int, height: Int, message: String?) {
        onViewReady.invoke(previewCard.view)
    }

    override fun onLoadFailed(message: String?, exception: Exception?) {
        // A null exception arrives as the text null, since toString on a null reference gives
        // that.
        onError.invoke(exception.toString())
    }

    override fun onLoadStart() {
    }

    override fun onAnimatableReady(animatable: Animatable?) {
    }
}
