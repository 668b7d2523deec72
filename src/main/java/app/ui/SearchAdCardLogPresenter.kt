package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS578S0100000_16

class SearchAdCardLogPresenter : SearchAdCardBinder {

    var aweme: Aweme? = null
    var card: SearchAdCard? = null
    val logger = SearchAdEventLogger()

    var attachTime = 0L

    override fun bind() {
        logger.withContext(aweme)
    }

    override fun onViewAttachedToWindow() {
        logger.logAd(SearchAdEvents.resultAdAttach)
        attachTime = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow() {
        logger.logAd(SearchAdEvents.resultAdDetach)
        if (AdCardUtils.shouldLogShowOver(aweme)) {
            logger.logAd(SearchAdEvents.resultAdShowOver, AwS578S0100000_16(this, 255))
        }
    }

    override fun onDestroy() {

    }

    override fun <T : AdComponent> setCard(card: T) {
        if (card is SearchAdCard) {
            aweme = card.aweme
            this.card = card
        }

    }

    override fun handleAction(clickType: ClickType) {
        when (clickType) {
            ClickType.AD_TAG -> logger.logAd(SearchAdEvents.resultAdTagClick)
            ClickType.DESC -> logger.logAd(SearchAdEvents.resultAdDescClick)
            else -> {}
        }
        pluggableSpi(ICommerceService::class.java)?.navigateService?.let {
            it.navigate(
                card?.context, aweme, AdNavigateParam(
                    "result_ad", "button", aweme?.aid ?: "",
                    aweme?.requestId, AFwS244S0000000_16.`get$arr$`(462)
                )
            )
        }
    }
}
