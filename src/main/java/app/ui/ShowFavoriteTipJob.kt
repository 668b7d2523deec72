/*
 * After waiting delayTime through DelayHelper2, has the nav bar widget show the horizontal
 * ellipsis icon for the given view. The work runs between trace begin and end calls.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.tiktok.lite.R

suspend fun showFavoriteTipJob(
    delayTime: Long,
    seaPdpHeadNavBarWidget: SeaPdpHeadNavBarWidget,
    awemeRawAd: View
) {
    TraceLogger.begin("SeaPdpHeadNavBarWidget@d989.showFavoriteTip\$3")
    DelayHelper2.delay(delayTime)
    seaPdpHeadNavBarWidget.showIcon(R.raw.icon_ellipsis_horizontal, awemeRawAd)
    TraceLogger.end("SeaPdpHeadNavBarWidget@d989.showFavoriteTip\$3")
}
