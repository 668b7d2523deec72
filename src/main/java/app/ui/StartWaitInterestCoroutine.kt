/*
 * Coroutine body for the no-cart bottom button guide. It suspends until an interest result reaches
 * the continuation stored in the assem's interestWaiter, then builds a BCM chain and after-watch
 * words and binds the guide on the assem's view model. Unlike the feed variant, it has no author
 * check and always binds, even when interest is null.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feedbar.EcSearchFeedBarAbility
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits for the interest result, then binds the bottom button video guide.
 */
class StartWaitInterestCoroutine(
    val assem: EcSearchNoCartFypBottomButtonAssem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EcSearchNoCartFypBottomButtonAssem@4979.startWaitInterest\$1")
        val interest = suspendCancellableCoroutine<VideoInterestModel?> { cont -> assem.interestWaiter = cont }
        val fragment = FragmentUtils.getFragment(assem)
        // The chain is null when there is no hosting fragment, or when the holder yields no model
        // or no bcm string.
        val bcm = if (fragment != null) {
            val request = BcmModel()
            request.bcm = "c6053.d842854"
            request.pageFinder = PageFinder.via(fragment)
            request.extra = null
            val model = BcmHolder(request, null).model
            val bcmStr = model?.bcm
            if (model != null && bcmStr != null) {
                BtmSDK.getBcmChainStandardStringByFinder(
                    bcmStr,
                    PageFinder.via(FragmentUtils.getFragment(assem)),
                    null
                )
            } else {
                null
            }
        } else {
            null
        }
        val relatedWords = EcSearchVideoGuideHelper.buildAfterWatchWords(
            (assem.getItemParams() as VideoItemParams).aweme,
            AbilityRegistry.getAbility(
                AbilityRegistry.getScope(assem), FeedBarSearchAbility::class.java, null
            ),
            AbilityRegistry.getAbility(
                AbilityRegistry.getScope(assem), EcSearchFeedBarAbility::class.java, null
            )
        )
        val guideViewModel = assem.guideViewModel
        // The trailing arguments are 1, the assem's maxDuration, progressRatio and eventType,
        // where the feed variant passes fixed zeros and null.
        guideViewModel.bindGuide(
            (assem.itemHolder?.params as VideoItemParams).aweme,
            bcm,
            interest,
            relatedWords,
            assem.eventParams,
            1,
            assem.maxDuration,
            assem.progressRatio,
            assem.eventType
        )
        TraceLogger.end("EcSearchNoCartFypBottomButtonAssem@4979.startWaitInterest\$1")
    }
}
