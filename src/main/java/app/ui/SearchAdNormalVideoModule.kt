package app.ui

import Y.SwitchConsumer3
import android.view.ViewGroup
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService
import com.bytedance.ies.ugc.aweme.commercialize.search.setting.CommerceSearchAdConfigSetting
import com.ss.android.ugc.aweme.commercialize.measurement.IMeasurementService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import kotlin.jvm.internal.AFwS192S0000000_16
import kotlin.jvm.internal.AFwS294S0000000_16
import kotlin.jvm.internal.AwS543S0100000_16
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS612S0100000_16

class SearchAdNormalVideoModule(val host: SearchVideoHostImpl) : FeedDetailModule(host),
    AnchorViewHost {

    val tag = " SearchAdNormalVideoModule"

    private val adTracker: DetailPageEventDispatcher? =
        SAFHelper.findLifecycleOwner(
            host.holder.adPreviewContainer,
            host.holder.hostContext?.let { ActivityUtils.getHostActivity(it) }
        )?.let { DetailPageEventDispatcher(it) }

    private val eventLogger = SearchAdEventLogger(host.aweme, host.aweme?.let { AdCardUtils.getLogContext(it) })

    private val ctaElement: CtaCardElement

    private val maskElement: MaskCardElement

    private val transformElement: DescCardElement

    init {
        // one binding template, copied per card container
        val cardData = CardBindingData(
            host.holder.adPreviewContainer,
            null,
            AdCardKind.NORMAL_VIDEO_AD,
            adTracker,
            eventLogger,
            this.detailEventState,
            host
        )
        ctaElement = CtaCardElement(CardBindingData.withContainer(cardData, host.holder.adInfoContainer))
        maskElement = MaskCardElement(CardBindingData.withContainer(cardData, host.holder.adActionContainer))
        transformElement = DescCardElement(CardBindingData.withContainer(cardData, host.holder.adBottomContainer))
    }

    private var transformPresenter: TransformPresenter? = null

    private var isShown: Boolean = false

    private var cardController: ProductCardController? = null

    var clickType: ClickType? = null

    private val eventHelper = SearchAdEventHelper(eventLogger)

    private var fpsMonitor: ChatTimer? = null

    private val clickTypeWhitelist = listOf(ClickType.BOTTOM_CTA, ClickType.MASK_CTA, ClickType.TRANSFORM_SOURCE, ClickType.TRANSFORM_LIKE, ClickType.TRANSFORM_DESC, ClickType.PRODUCT_ANCHOR)

    private var measurementHelper: SearchMeasurementSession? = if (SearchOutflowOmsdk.enabled) {
        val session = pluggableSpi(IMeasurementService::class.java)?.createSession("search")
        if (session != null) {
            session.setUp()
            session.activate()
            session.setEventCallback(AFwS294S0000000_16.`get$arr$`(79))
            session.setTracker(AFwS192S0000000_16.`get$arr$`(288))
            val aweme = host.aweme
            val container = host.holder.adPreviewContainer
            if (aweme != null && container != null) {
                session.registerAdView(container, aweme)
            }
        }
        session as? SearchMeasurementSession
    } else {
        null
    }

    override fun onTrackingSourceChanged(eventTrackingSource: EventTrackingSource) {
        super.onTrackingSourceChanged(eventTrackingSource)
        eventLogger.withContext(eventTrackingSource)
    }

    override fun bind() {
        if (AdFeatureFlag.enabled.value) {
            transformPresenter = PlaybackRegistry.instance.getController()?.createTransformPresenter(host.aweme, null, false, false)
            transformPresenter?.onDestroy()
            transformPresenter?.setup(
                AdAwemeEventTask(
                    host.aweme,
                    host.context,
                    AnoleListenerAdapter(host.aweme, eventLogger, AwS612S0100000_16(this, 31)),
                    AdActionListener2(this.detailEventState, this.adTracker, host.aweme),
                    host.getVideoContainer()
                )
            )
            transformPresenter?.bind()
        }
        super.bind()
        cardController = playbackController?.getCardControllerFactory()?.create(host.aweme, null)
        if (AdCardUtils.isSearchCardAd(host.aweme)) {
            eventLogger.withContext(AdCardUtils.getLogContext(host.aweme))
        }
        adTracker?.let { tracker ->
            val aweme = host.aweme
            if (aweme != null && SearchAdProfileUtils.isProfileAd(aweme)) {
                val uid = aweme.author?.uid
                if (uid != null) {
                    val secUid = aweme.author?.secUid
                    if (secUid != null) {
                        ServiceManager.get().getService(ISearchAdMainService::class.java)
                            .queryUserStatus(uid, secUid, SwitchConsumer3(tracker, 28), SwitchConsumer3(tracker, 29))
                    }
                }
            }
        }
        adTracker?.register(DetailPageEvent.CTA_CLICK, AwS543S0100000_16(this, 312))
        adTracker?.register(DetailPageEvent.MASK_CTA_CLICK, AwS543S0100000_16(this, 313))
        adTracker?.register(DetailPageEvent.MASK_SHOW, AwS543S0100000_16(this, 314))
        adTracker?.register(DetailPageEvent.MASK_HIDE, AwS543S0100000_16(this, 315))
    }

    override fun onDestroy() {
        transformPresenter?.onDestroy()
        if (FeatureFlagC.releaseOnDestroy.value) {
            measurementHelper?.registerAdView(null, null)
        }
    }

    override fun onIdle() {

    }

    override fun onPageChanged(channelId: String?) {
        super.onPageChanged(channelId)
        eventHelper.reset()
        transformPresenter?.onPageChanged(channelId)
        if (SearchOutflowOmsdk.enabled) {
            val aweme = host.aweme
            val context = host.context
            val container = host.getVideoContainer()
            if (aweme != null && context != null && container != null) {
                measurementHelper?.trackPlay(
                    context, aweme, container, true,
                    AwS543S0100000_16(this, 316), AwS543S0100000_16(this, 317)
                )
            }
        }
    }

    override fun onViewAttachedToWindow() {
        cardController?.prepare()
        super.onViewAttachedToWindow()
        val eventSource = host.eventSource
        adTrackHelper.trackAttach(host.aweme, host.enterFrom, eventSource)
        transformPresenter?.onViewAttachedToWindow()
        if (eventSource != null) {
            AdDebugFlags.ensureInitialized()
            setShown(eventSource.visible)
        }
        if (!SearchAdPreloadSettingProvider.get().enableSearchPreload && !CommerceSearchAdConfigSetting.getConfig().disableFpsMonitorForSearchAd) {
            if (fpsMonitor == null) {
                try {
                    fpsMonitor = PerfTimerStarter.create("search_ad_video", false)
                } catch (e: Exception) {
                }
            }
            fpsMonitor?.start()
        }

        if (SearchOutflowOmsdk.enabled) {
            val aweme = host.aweme
            val context = host.context
            val container = host.getVideoContainer()
            if (aweme != null && context != null && container != null) {
                measurementHelper?.startSession(context, aweme, EventReporter6.toSource(eventSource))
                measurementHelper?.startTracking(context, container, aweme, EventReporter6.toSource(eventSource))
            }
        }
        cardController?.let {
            it.start()
            it.resume()
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        transformPresenter?.onViewDetachedFromWindow()
        fpsMonitor?.stop()
        adTracker?.let { it.updateState((it.state.value as SearchAdCardState).copy(visible = false)) }
        host.eventSource?.let {
            BrandSafetyLogger.onDetached(this, it)
        }
        if (SearchOutflowOmsdk.enabled) {
            val aweme = host.aweme
            val context = host.context
            val container = host.getVideoContainer()
            if (aweme != null && context != null && container != null) {
                measurementHelper?.stopTracking(context, aweme)
            }
        }
    }

    override fun getProductAnchor(): ViewGroup? {
        val view = cardElements.firstOrNull {
            it is CtaCardElement
        }?.components?.firstOrNull {
            it is SearchAdAnchorComponent
        }?.getView()
        val group = if (view is ViewGroup) view else null
        StringBuilderPool.release(StringBuilderPool.acquire().append("getProductAnchor view = ").append(group))
        return group
    }

    override fun isAdShown(): Boolean {
        return isShown
    }

    override fun setShown(visible: Boolean) {
        isShown = visible
    }

    override fun beforeEnterDetailPage() {
        super.beforeEnterDetailPage()
        // open type reported for the click that leads into the detail page
        transformOpenClickType = when (clickType) {
            ClickType.TRANSFORM_SOURCE -> 54
            ClickType.TRANSFORM_LIKE -> 53
            ClickType.TRANSFORM_DESC -> 55
            ClickType.BOTTOM_CTA -> 57
            ClickType.MASK_CTA -> 56
            ClickType.VIDEO, ClickType.LIKE, ClickType.DESC, ClickType.SOURCE, ClickType.PRODUCT_ANCHOR ->
                if (AdCardUtils.isOpenTypeEnabled(80, host.aweme?.awemeRawAd)) 80 else null
            else -> null
        }
        eventHelper.logEnterDetail()
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("beforeEnterDetailPage cardClickType = ").append(clickType?.name)
                .append(" transformOpenClickType = ").append(transformOpenClickType)
                .append("  adPlayTimes = ").append(eventTrackingSource?.getPlayTimes())
        )
        clickType = null
    }

    override fun onClick(elementName: String) {
        val rawAd = host.aweme?.awemeRawAd
        if (rawAd != null && AdCardUtils.isTransformEnabled(rawAd)) {
            clickType = when (elementName) {
                "source" -> ClickType.TRANSFORM_SOURCE
                "like" -> ClickType.TRANSFORM_LIKE
                "title" -> ClickType.TRANSFORM_DESC
                else -> clickType
            }
        }
        if (elementName == "search_product_anchor") clickType = ClickType.PRODUCT_ANCHOR
        if (clickType in clickTypeWhitelist) return
        clickType = when (elementName) {
            "like" -> ClickType.LIKE
            "title" -> ClickType.DESC
            "source" -> ClickType.SOURCE
            else -> ClickType.VIDEO
        }
        if (!AdCardUtils.isOtherClickLogDisabled(host.aweme?.awemeRawAd)) {
            eventLogger.logAd(
                EventDefinition.event(
                    "result_ad", "otherclick", elementName,
                    SearchAdEvents.params(
                        *AnalyticsKeys.baseParams,
                        AnalyticsKeys.searchKeyword,
                        AnalyticsKeys.searchId,
                        AnalyticsKeys.requestId,
                        AnalyticsKeys.rank,
                        AnalyticsKeys.listResultType
                    )
                ),
                AwS578S0100000_16(this, 128)
            )
        }
        val aweme = host.aweme
        if (aweme != null && AdCardUtils.needsExtraClickLog(aweme)) {
            eventLogger.logAd(SearchAdEvents.clickEvent)
        }
        detailEventState.attached = false
    }

    override fun trackShow() {
        adTracker?.dispatch(DetailPageEvent.TRACK_PRODUCT_SHOW)
    }

    override fun collectComponents(components: MutableList<CardElement>) {
        super.collectComponents(components)
        if (!AdCardUtils.isSearchCardAd(host.aweme)) {
            components.add(ctaElement)
            components.add(maskElement)
            if (AdCardUtils.hasLayer(host.aweme, AdLayerType.SEARCH_AD_NORMAL_VIDEO_DESC.value)) {
                components.add(transformElement)
                host.getDescView()?.let { ViewVisibility.setVisibility(8, it) }
            } else {
                host.getDescView()?.let { ViewVisibility.setVisibility(0, it) }
            }
        } else {
            if (AnchorCleanupFlag.enabled.value) {
                host.getInfoContainer()?.let { SearchAdViews.reset(it) }
            }
            host.getInfoContainer()?.let { ViewVisibility.setGroupVisibility(8, it) }
            host.getActionContainer()?.let { ViewVisibility.setGroupVisibility(8, it) }
        }
    }

    override fun getAdTracker() = adTracker
    override fun getAwemeData() = host
    override fun getDataHolder() = host
}
