/*
 * Ticks once a second for the banner countdown, giving each remaining time to updateCountDown;
 * when finished, it calls the banner's stored callback and sends a RetryRequest event.
 */
package app.ui

import android.os.CountDownTimer
import android.text.format.DateUtils
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerCountDown

internal class SeaBannerCountDownTimer(
    millisInFuture: Long,
    private val bannerView: SeaPdpWaistBannerView,
    private val countDown: SeaBannerCountDown,
) : CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        bannerView.updateCountDown(countDown, millisUntilFinished)
    }

    override fun onFinish() {
        // startCountDown sets retryCount to 0 when it starts this timer, so this passes false
        // unless retryCount was changed since.
        bannerView.countDownCallback?.invoke(bannerView.retryCount > 0)
        sendEvent(bannerView, RetryRequest()) { bannerView }
    }
}
