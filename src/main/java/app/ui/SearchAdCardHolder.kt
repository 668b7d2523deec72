/*
 * A feed module for the top single video ad card in search results. bind binds one view binder
 * over the attached video view. It also observes mask events through the lifecycle bridge and
 * creates the ad container. ctaState carries what was last clicked: prepare sets VIDEO, the mask
 * CTA click sets MASK_CTA, and syncShareFlags reads it to choose shareFlag.
 */
package app.ui

import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

class SearchAdCardHolder(context: AdContext) :
    FeedDetailModule(context),
    PreloadableCard {

    val feedContext: AdData = context
    val cardKind: AdCardKind = AdCardKind.TOP_SINGLE_CARD_VIDEO
    val eventLogger = SearchAdEventLogger(context.aweme)
    val impressionTracker = SearchAdEventHelper(eventLogger)
    override val stateOwner: ActionListener11? get() = safWrapper
    override val feedItem: AdData get() = feedContext
    override val boundModel: Any get() = feedContext
    override val hostViews: MutableList<View> = mutableListOf()

    var videoView: CommerceLandPageVideoView? = null
    var adComponent: AnoleContainer? = null
    var safWrapper: SearchAdStateBridge? = null
    /**
     * Null until prepare runs or the mask CTA is clicked.
     */
    var ctaState: AdClickType? = null

    override fun syncShareFlags() {
        super.syncShareFlags()
        // Only MASK_CTA overrides the value. For example, a ctaState of VIDEO keeps whatever
        // shareFlag super.syncShareFlags left.
        shareFlag = when (ctaState) {
            AdClickType.MASK_CTA -> 54
            else -> shareFlag
        }
        impressionTracker.logShow()
    }

    override fun prepare() {
        // Once the mask CTA has been clicked, prepare does nothing. While ctaState is null or
        // VIDEO, every call logs again and hides sharing again.
        if (ctaState != AdClickType.MASK_CTA) {
            if (AdUtils.hasFlag(80, feedContext.aweme?.awemeRawAd)) {
                shareFlag = 80
            } else {
                val aweme = feedContext.aweme
                // Realtime ads log a realtime click labelled with the demand-feedback value. Other
                // ads log the generic video click with the feedback item.
                if (aweme != null && AdUtils.isRealtimeAd(aweme)) {
                    eventLogger.logAd(AdEventSpecs.REALTIME_CLICK_VIDEO) {
                        it[AdEventParams.LABEL_NAME] = AdEventLabel.DEMAND_FEEDBACK.logValue
                    }
                } else {
                    eventLogger.logAd(AdEventSpecs.OTHER_CLICK_VIDEO) {
                        it[AdEventParams.CLICK_ITEM] = ClickItemName.FEEDBACK
                    }
                }
            }
            ctaState = AdClickType.VIDEO
            shareInfo.shareVisible = false
        }
    }

    override fun bind() {
        super.bind()
        val view = videoView?.itemView
        val activity = if (view != null && view.context != null) {
            view.context.findActivity()
        } else {
            null
        }
        // If no lifecycle owner is found, the three mask observers below are not registered.
        safWrapper = SAFHelper.getLifecycleOwner(view, activity)?.let {
            SearchAdStateBridge(it)
        }

        val holder = ViewBinder(
            CardBindingData(
                view = videoView?.itemView,
                containerView = videoView?.containerView,
                adCardKind = cardKind,
                ctaStateOwner = safWrapper,
                eventLogger = eventLogger,
                shareInfo = shareInfo,
                feedContext = feedContext,
            )
        )
        binders?.add(holder)
        holder.bind()
        // A mask CTA click only records the state; shareFlag changes on the next syncShareFlags.
        safWrapper?.observeEvent(AdTrackEvent.MASK_CTA_CLICK) { ctaState = AdClickType.MASK_CTA }
        safWrapper?.observeEvent(AdTrackEvent.MASK_SHOW) {
            shareInfo.shareVisible = false
        }
        safWrapper?.observeEvent(AdTrackEvent.MASK_HIDE) {
            shareInfo.shareVisible = true
        }
        // The container is created after the view binder and observers, and it is skipped when the
        // factory returns null.
        adComponent = AnoleContainerService.containerFactory()?.createContainer(feedContext.aweme, null, false, false)
        adComponent?.let { container ->
            val awemeRaw = feedContext.aweme
            container.removeCallback(
                AdAwemeEventTask(
                    aweme = feedContext.aweme,
                    context = feedContext.context,
                    listener = SearchShopAdListener(null, SearchAdEventLogger(awemeRaw), awemeRaw),
                    callback = SearchAdTopVideoFeedBackHelper(this@SearchAdCardHolder)
                )
            )
        }
        adComponent?.bind()
    }

    override val adComponentView: AnoleContainer?
        get() = adComponent

    override fun onDestroy() {
        adComponent?.onDestroy()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The feed tracker is told about the attach before the container is.
        feedTracker.onAttached(feedContext.aweme, null, null)
        adComponent?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        adComponent?.onViewDetachedFromWindow()
        // Unlike the attach path, there is no attached guard here, so this event is logged on
        // every detach call.
        eventLogger.logAd(AdEventSpecs.LIVE_AD_CLICK_UNUSED_PLACEHOLDER)
    }

    override fun bindHolder(holder: AdVideoController) {
        super.bindHolder(holder)
        // Gives the event logger the video controller bound to this card.
        eventLogger.withContext(holder)
    }
    override fun onEventReport(event: String) {
        super.onEventReport(event)
        impressionTracker.logEvent()
    }

    override fun <T : AdComponent> attachComponent(component: T) {
        if (component is CommerceLandPageVideoView) {
            this.videoView = component
        }
    }
}
