/*
 * Shows a shop-tab tooltip as one badge task. It reads the first diversion entrance from the
 * transferred reach config and optionally downloads an icon. It then suspends until resumed,
 * checks that nothing else is blocking the screen, and pushes a visible TooltipConfig to the host.
 * It suspends again until the tooltip is hidden or the wait times out. bind builds a hidden copy
 * of the stored config when the status is SHOWING, and run's finally block dismisses the global
 * tooltip popup.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.DiversionEntranceResCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.FetchReachCfgFlag
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation

class ShopTabTooltipTask(
    context: CoroutineContextHolder,
    host: CustomDotHost,
    badgePosition: IconZone,
    transfer: ReachCfgDataTransfer?,
    tabType: BadgeType4,
    listener: BadgeTaskEnvironment
) : AbstractTabTask(context, host, badgePosition, transfer, tabType, listener) {

    /**
     * Last config pushed to the host, kept so bind can rebuild it with visible = false; null until
     * run reaches the show step.
     */
    private var tooltipConfig: TooltipConfig? = null
    /**
     * Continuation of the wait before showing, stored so it can be resumed outside run; cleared
     * again if the wait is cancelled.
     */
    private var showContinuation: CancellableContinuation<Unit>? = null
    /**
     * Continuation of the wait while the tooltip is visible; it is handled the same way as
     * showContinuation.
     */
    private var hideContinuation: CancellableContinuation<Unit>? = null
    /**
     * Wall-clock milliseconds when the tooltip was handed to the host; null before that.
     */
    private var shownTime: Long? = null

    override fun taskType(): BadgeType4 = BadgeType4.TAB_TOOLTIP

    /**
     * Returns tabType only after a shown tooltip's hide wait ends and null on every other path. A
     * missing entrance or config returns null without changing status, while blank text or a
     * failed condition check sets FAILED.
     */
    override suspend fun run(): BadgeType4? {
        val reachCfgData = transfer?.reachCfgData
        val diversionEntrance = DiversionResourceUtils.findFirstEntrance(reachCfgData) ?: return null
        val showConfig = diversionEntrance.config ?: return null
        // Blank text is reported with the diversion id and fails the task before any image
        // download or wait happens.
        if (showConfig.text.isNullOrBlank()) {
            MallBubbleTracker.sendShopTabReach(EventType14.HANDLE_RESPONSE, EventName2.TOOLTIP_SHOW, false, mapOfPairs(
                "reason" to TooltipHideReason.TEXT_EMPTY.value,
                "diversion_id" to reachCfgData?.diversionId.orEmpty()
            ))
            setStatus(TabStatus.FAILED)
            return null
        }
        var image: Bitmap? = null
        val download = showConfig.image
        if (download != null) {
            // A failed download is only logged, so image stays null and the tooltip is still
            // shown, just without an icon and with showImg = false.
            try {
                Logger16.log("ShopByteSync TooltipTask===== image download start")
                val url = if (host.isDarkMode()) download.darkUrl else download.lightUrl
                // A missing width or height falls back to 32 dp rounded to pixels, for example 96
                // when 32 dp converts to 96 px.
                image = ImageDownloader2.download(
                    url = url.orEmpty(),
                    width = download.width ?: MetricsUtils.dpToPx(32).roundToInt(),
                    height = download.height ?: MetricsUtils.dpToPx(32).roundToInt(),
                    badgeType = BadgeType4.TAB_TOOLTIP.value,
                    scene = ImageScene.UG_SHOP_TAB_TOOLTIP
                )
            } catch (e: Throwable) {
                Logger16.log("ShopByteSync TooltipTask===== image download fail ${e.message}")
            }
        }
        Logger16.log("ShopByteSync TooltipTask===== image download complete $image")
        // The finally block dismisses the global tooltip popup on success, failure, exception or
        // cancellation, but the early returns above this try skip it.
        try {
            Logger16.log("ShopByteSync TooltipTask===== wait tooltip task")
            host.updateBadgeState(BadgeStateObserver(System.currentTimeMillis(), presenter.badgeCount))
            // The first wait passes null as its second argument, unlike the hide wait, which
            // passes a time in milliseconds.
            awaitCancellable({
                showContinuation = it
                it.invokeOnCancellation {
                    this.showContinuation = null
                }
            }, null)
            Logger16.log("ShopByteSync TooltipTask===== try show tooltip")
            // Conditions are checked only after the wait, so they reflect the screen state at the
            // moment of showing.
            val checkResult = checkShowCondition(showConfig)
            if (checkResult.first) {
                params = MallBubbleTracker.buildBubbleParams(
                    badgePosition = badgePosition,
                    bubbleType = showConfig.text.orEmpty(),
                    showImg = image != null,
                    diversionId = reachCfgData?.diversionId,
                    traceId = host.traceId(),
                    daParams = reachCfgData?.daParams,
                    daParamV2 = reachCfgData?.daParamsV2
                )
                val tooltip = TooltipConfig(
                    visible = true,
                    name = diversionEntrance.name.orEmpty(),
                    icon = image,
                    text = showConfig.text,
                    bgDark = showConfig.bgDark,
                    showArrow = showConfig.showArrow,
                    duration = showConfig.duration?.times(1000L) ?: 3000L,
                    trackParams = params,
                    reachTaskToken = presenter.badgeCount,
                    bcmNovaDeliveryId = MallBtmHelper.getNovaDeliveryId(reachCfgData),
                    shopTabBubbleStyle = if (showConfig.shopTabBubbleStyle == 1) ColorScheme2.WHITE_BG_DARK_CONTENT else ColorScheme2.DEFAULT
                )
                tooltipConfig = tooltip
                shownTime = System.currentTimeMillis()
                Logger16.log("ShopByteSync TooltipTask===== tooltip task show tooltip")
                setStatus(TabStatus.SHOWING)
                host.updateTooltip(tooltip)
                host.onTaskShown(transfer, BadgeType4.TAB_TOOLTIP)
                awaitCancellable({
                    hideContinuation = it
                    it.invokeOnCancellation {
                        this.hideContinuation = null
                    }
                    // tooltip 自己会消失，但是有可能由于各种状态受阻无法直接结束该 task
                    // 因此在指定时间 t+10s 后直接结束，减少影响
                }, tooltip.duration + 10000L)
                Logger16.log("ShopByteSync TooltipTask===== tooltip task tooltip hide")
                return tabType
            } else {
                MallBubbleTracker.sendShopTabReach(EventType14.HANDLE_RESPONSE, EventName2.TOOLTIP_SHOW, false, mapOfPairs(
                    "reason" to checkResult.second.orEmpty(),
                    "diversion_id" to reachCfgData?.diversionId.orEmpty()
                ))
                // A blocked show is reported with its reason and then asks the host to fetch the
                // reach config again, tagged as a tooltip retry.
                host.fetchReachCfg(FetchReachCfgFlag(true, RetryType2.TOOLTIP_RETRY, checkResult.second, false))
                setStatus(TabStatus.FAILED)
            }
        } finally {
            Logger16.log("ShopByteSync TooltipTask===== PopupManager dismiss ShopTabTooltipTask")
            PopupManager.dismiss(GlobalShopTabTooltip::class.java)
        }
        return null
    }

    /**
     * Acts only while SHOWING, so repeated calls after the status becomes HIDING do nothing. The
     * hidden copy keeps every field and adds switchSource as disappearType.
     */
    override fun bind(switchSource: SwitchSource) {
        Logger16.log("ShopByteSync TooltipTask===== hide")
        if (status == TabStatus.SHOWING) {
            // If no config was stored, the status is left unchanged.
            val tooltip = tooltipConfig ?: return
            setStatus(TabStatus.HIDING)
            Logger16.log("ShopByteSync TooltipTask===== hide tooltip")
            host.updateTooltip(
                TooltipConfig(
                    visible = false,
                    name = tooltip.name,
                    icon = tooltip.icon,
                    text = tooltip.text,
                    bgDark = tooltip.bgDark,
                    showArrow = tooltip.showArrow,
                    duration = tooltip.duration,
                    trackParams = tooltip.trackParams,
                    disappearType = switchSource,
                    reachTaskToken = tooltip.reachTaskToken,
                    bcmNovaDeliveryId = tooltip.bcmNovaDeliveryId,
                    shopTabBubbleStyle = tooltip.shopTabBubbleStyle,
                )
            )
        }
    }

    /**
     * 检查是否满足展示条件
     */
    private fun checkShowCondition(cfg: DiversionEntranceResCfg): Pair<Boolean, String?> {
        // Checks run in order and the first match wins, so only one reason is reported even if
        // several conditions hold.
        return when {
            // The result is compared with == false, so only an explicit false fails on this
            // branch.
            host.isShopTabShowing() == false -> {
                Logger16.log("ShopByteSync TooltipTask===== show tooltip fail: shop_tab_not_showing")
                false to TooltipHideReason.SHOP_TAB_NOT_SHOWING.value
            }
            host.isInboxTooltipShowing() -> {
                Logger16.log("ShopByteSync TooltipTask===== show tooltip fail: inbox_tooltip_showing")
                false to TooltipHideReason.INBOX_TOOLTIP_SHOWING.value
            }
            host.isFypProfileShowing() -> {
                Logger16.log("ShopByteSync TooltipTask===== show tooltip fail: fyp_profile_showing")
                false to TooltipHideReason.FYP_PROFILE_SHOWING.value
            }
            host.isVideoGuideShowing() -> {
                Logger16.log("ShopByteSync TooltipTask===== show tooltip fail: video_guide_showing")
                false to TooltipHideReason.VIDEO_GUIDE_SHOWING.value
            }
            host.isVsaTooltipShowing() -> {
                Logger16.log("ShopByteSync TooltipTask===== show tooltip fail: vsa_tooltip_showing")
                false to TooltipHideReason.VSA_TOOLTIP_SHOWING.value
            }
            // An open comment panel blocks the tooltip only when the host says the tooltip cannot
            // be shown over comments.
            host.canShowOverComment().not() && host.isFypCommentShowing() -> {
                Logger16.log("ShopByteSync TooltipTask===== show tooltip fail: fyp_comment_showing")
                false to TooltipHideReason.FYP_COMMENT_SHOWING.value
            }
            // Ad videos block the tooltip only when the config sets avoidAdVideo to true.
            cfg.avoidAdVideo == true && host.isAdVideoShowing() -> {
                Logger16.log("ShopByteSync TooltipTask===== show tooltip fail: home_tab_adsvideo_showing")
                false to TooltipHideReason.HOME_TAB_ADSVIDEO_SHOWING.value
            }
            // This blocks only when avoidSearchSugWord is true, a current item exists and the
            // search service reports its suggested word as not hidden. A null item passes this
            // check.
            cfg.avoidSearchSugWord == true && host.getCurrentAweme()?.let { !EcomSearchServiceProvider.ecomSearchService.isSearchSugWordHidden(it, true, true) } == true -> {
                Logger16.log("ShopByteSync TooltipTask===== show tooltip fail: home_tab_search_word_showing")
                false to TooltipHideReason.HOME_TAB_SEARCH_WORD_SHOWING.value
            }
            // Unlike the checks above, this one returns its reason without logging.
            host.isUgDeliveryLimitedInFyp() -> false to TooltipHideReason.UG_DELIVERY_LIMIT_IN_FYP.value

            else -> true to null
        }
    }

}
