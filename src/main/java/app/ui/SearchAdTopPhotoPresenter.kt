package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS612S0100000_16
import kotlin.jvm.internal.AwS61S1000000_16

class SearchAdTopPhotoPresenter : CardPresenter {
    override fun getChildPresenter(): AnoleContainer? = container
    var container: AnoleContainer? = null
    val eventLogger = SearchAdEventLogger()

    var cardInfo : SearchAdCardInfo? = null

    var attachTime = 0L // ms

    override fun bind() {
        "bind main aweme aid: ${aweme?.aid}"
        eventLogger.withContext(aweme)
        val key = "${aweme?.aid}${hashCode()}"
        container =
            PlaybackRegistry.instance.containerFactory()?.createContainer(aweme, key, true, false)
        container?.apply {
            removeCallback(
                AdAwemeEventTask(
                    aweme, cardInfo?.context,
                    SearchAdAnoleListener(aweme, eventLogger, AwS612S0100000_16(this@SearchAdTopPhotoPresenter, 47)),
                    SearchAdTopPhotoFeedBackListener(this@SearchAdTopPhotoPresenter)
                )
            )

        }
        container?.bind()
    }

    override fun onDestroy() {
        container?.onDestroy()
    }

    override fun onViewAttachedToWindow() {
        container?.onViewAttachedToWindow()
        eventLogger?.logAd(SearchAdEvents.topAdAttach)
        attachTime = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow() {
        container?.onViewDetachedFromWindow()
        eventLogger?.logAd(SearchAdEvents.topAdDetach)
        if (AdCardUtils.shouldLogShowOver(aweme)) {
            eventLogger?.logAd(SearchAdEvents.topAdShowOver, AwS578S0100000_16(this, 179))
        }
    }

    override fun onSearchWord(kw: String?) {
        eventLogger?.logAd(SearchAdEvents.topAdSearchWord, AwS61S1000000_16(kw, 25))
    }

    var aweme: Aweme? = null

    override fun <T : AdComponent> setCard(card: T) {
        if (card is SearchAdCardInfo) {
            aweme = card.aweme
            this.cardInfo = card
        }
    }

    override fun handleAction(clickType: ClickType) {
        when(clickType) {
            ClickType.DESC -> eventLogger?.logAd(SearchAdEvents.topAdDescClick)
            ClickType.SCROLL_TO_OPEN -> eventLogger?.logAd(SearchAdEvents.topAdScrollOpen)
            ClickType.BOTTOM_CTA -> eventLogger.logAd(SearchAdEvents.topAdBottomCtaClick)
            else -> {}
        }
        pluggableSpi(ICommerceService::class.java)?.navigateService?.let {
            it.navigate(
                cardInfo?.context, aweme, AdNavigateParam(
                    "result_ad", "button", aweme?.aid ?: "",
                    aweme?.requestId, AFwS244S0000000_16.`get$arr$`(432)
                )
            )
        }
    }
}
