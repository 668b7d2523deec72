/*
 * Fills the tablet-related fields of a feed request's parameter builder from the app's device
 * profile and screen metrics, then lets optional plugins add more. Device values are copied as
 * they are, booleans become 1 or 0, and a screen-size label is picked from the fold type and
 * smallest width. If the custom feed logic plugin is present, it gets the builder plus the
 * landscape flag. If the splash ad service is present, its non-empty id is always added, while its
 * title is added only for requests of type 8.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdService
import com.ss.android.ugc.aweme.feed.spi.ICommonFeedCustomLogic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class TabletInfoFiller : FeedHandler<RequestContext4> {
    override fun getType() = 1

    override fun getTag() = "tablet"

    override fun fillInfo(fillContext: FillContext<RequestContext4>) {
        val context = fillContext.request
        val builder = fillContext.payload.paramsBuilder
        val config = AppConfigHolder5.instance
        val deviceProfile = config.deviceInfo().profile()
        // An orientation value of 1 maps to LANDSCAPE; every other value maps to PORTRAIT.
        val orientation = if (config.deviceInfo().profile().orientation() == 1) {
            Orientation5.LANDSCAPE
        } else {
            Orientation5.PORTRAIT
        }
        val isPad = deviceProfile.isPad()
        val landScapeType = orientation.landscapeType
        // This is the negation of the availability check, written below as 1 or 0.
        val isPhoneInLandscape = !AutoScrollServiceLocator.isAvailable(true)
        val screenSize = ScreenMetrics7.getScreenInfo(null, null)
        // The fold check wins over width. For example, a non-fold device with a smallest width of
        // 700dp is not below 650 but is below 800, giving Medium screen.
        val screenType = when {
            deviceProfile.foldType() == 1 -> "Fold screen"
            ScreenMetrics7.smallestWidthDp() < 650 -> "Small screen"
            ScreenMetrics7.smallestWidthDp() < 800 -> "Medium screen"
            else -> "Large screen"
        }
        builder.apply {
            isPadDevice = isPad
            orientationType = landScapeType
            phoneInLandscape = if (isPhoneInLandscape) 1 else 0
            foldType = deviceProfile.foldType()
            hingeState = deviceProfile.hingeState()
            postureType = deviceProfile.postureType()
            windowMode = deviceProfile.windowMode()
            splitScreen = if (screenSize.isSplitScreen) 1 else 0
            screenWidthDp = screenSize.widthDp().toLong()
            screenHeightDp = screenSize.heightDp().toLong()
            screenSizeType = screenType
        }

        val commonFeedCustomLogic =
            pluggableSpi(ICommonFeedCustomLogic::class.java)
        if (commonFeedCustomLogic != null) {
            commonFeedCustomLogic.appendTabletParams(
                builder,
                InfoBuilder().apply {
                    phoneInLandscape = if (isPhoneInLandscape) 1 else 0
                }.build()
            )
        }

        val splashAdService = pluggableSpi(ISplashAdService::class.java)
        if (splashAdService != null) {
            splashAdService.splashInfo().splashId()
                .takeIf(StringUtils13::isNotEmpty)
                ?.let { idStr ->
                    builder.splashId = idStr
                }
            // The title is fetched for every request but stored only for type 8 when it is
            // non-empty.
            val title = splashAdService.splashAdTitle()
            if (context.type == 8) {
                title.takeIf(StringUtils13::isNotEmpty)?.let { adTitle ->
                    builder.splashAdTitle = adTitle
                }
            }
        }
    }
}
