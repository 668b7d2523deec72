/*
 * Decides, per video and author, which subscriber-only checks pass, based on which author secUids
 * count as subscribed. Normally that set is the secUids live list, grown by setListener and
 * emptied by clearSecUids. With DebugFlags on, the registry's pendingKeys are used instead. Most
 * checks share one test, a sub-only video with its paywall flag set, and then split on author
 * eligibility.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.live.SubsServiceMainActivityAssem
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.ConcurrentHashMap

class SubscriptionManager : HotSwapController {
    /**
     * Author secUids treated as subscribed in normal mode; it may hold duplicates.
     */
    private val secUids = MutableLiveData<List<String>>(emptyList())
    /**
     * One collector per lifecycle owner, reused by observeState until bindLifecycle removes it.
     */
    private val collectors = ConcurrentHashMap<LifecycleOwner, StatusCollector>()

    override fun isEnabled(): Boolean {
        return FeatureFlags.enabled.value
    }

    override fun getHost(): AssemType<out AssemHost> {
        return AssemTypes.of(SubsServiceMainActivityAssem::class.java)
    }

    override fun clearSecUids() {
        secUids.value = emptyList()
    }

    override fun hasSecUids(): Boolean {
        // Debug mode ignores the live list, so clearSecUids doesn't change this result.
        return if (DebugFlags.isEnabled()) {
            !SubscriptionRegistry.pendingKeys.isEmpty()
        } else {
            secUids.value?.isNotEmpty() ?: false
        }
    }

    override fun getHotSwapScope(): Flow2 {
        return SubscriptionRegistry.hotSwapScope
    }

    override fun getStateLiveData(): MutableLiveData<List<String>> {
        return secUids
    }

    /**
     * True only for a paywalled sub-only video by an ineligible author, with awemeType 0, not a
     * story and no preview. Once setListener adds that author's secUid, it turns false.
     */
    override fun canSwap(aweme: Aweme?): Boolean {
        return isVhsCandidate(aweme) &&
            aweme != null &&
            aweme.awemeType == 0 &&
            !aweme.isTikTokStory &&
            aweme.contentModel?.standardBusinessModel?.cmPreviewInfo?.shouldShowPreview != true
    }

    /**
     * Codes 0 to 3 map to labels; null or any other code gives null.
     */
    override fun getReasonFor(reason: Int?): String? {
        when (reason) {
            0 -> return "unknown"
            1 -> return "subscribed_not_expired"
            2 -> return "subscribed_expired_grace_period"
            3 -> return "not_subscribed"
            else -> return null
        }
    }

    override fun isVhsCandidate(aweme: Aweme?): Boolean {
        val isSovPaywalled = aweme?.isSubOnlyVideo() == true &&
            aweme.contentModel?.standardBusinessModel?.subOnlyVideo?.shouldShowPaywall == true
        return isSovPaywalled && !isUserEligible(aweme?.author)
    }

    override fun isSovPreview(aweme: Aweme?): Boolean {
        val isSovPaywalled = aweme?.isSubOnlyVideo() == true &&
            aweme.contentModel?.standardBusinessModel?.subOnlyVideo?.shouldShowPaywall == true
        return isSovPaywalled &&
            aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo?.shouldShowPreview == true &&
            isUserEligible(aweme?.author)
    }

    /**
     * A null user or null secUid is never eligible in either mode.
     */
    override fun isUserEligible(user: User?): Boolean {
        return if (DebugFlags.isEnabled()) {
            val secUid = user?.secUid
            if (secUid != null) {
                secUid in SubscriptionRegistry.pendingKeys
            } else {
                false
            }
        } else {
            // Eligible when the matching count is above zero, so duplicates change nothing: list
            // [a, a] with secUid a gives 2, true.
            user?.secUid?.let {
                (secUids.value?.count { entry -> entry == it } ?: 0) > 0
            } ?: false
        }
    }

    override fun isAwemeEligible(aweme: Aweme?): Boolean {
        val awemeId = aweme?.aid
        val isStory = aweme?.isTikTokStory == true
        val isSovPaywalled = aweme?.contentModel?.standardBusinessModel?.subOnlyVideo?.shouldShowPaywall == true
        val isEligible = isUserEligible(aweme?.author)
        // Unlike the sibling checks, isSubOnlyVideo isn't consulted and the story flag must be
        // true.
        return isStory && isSovPaywalled && isEligible
    }

    override fun isSovCandidate(aweme: Aweme?): Boolean {
        val isSovPaywalled = aweme?.isSubOnlyVideo() == true &&
            aweme.contentModel?.standardBusinessModel?.subOnlyVideo?.shouldShowPaywall == true
        // Also needs the URL-less gate on and no play address on the video.
        return isSovPaywalled &&
            isUserEligible(aweme?.author) &&
            aweme?.contentModel?.standardBusinessModel?.subOnlyVideo?.subOnlyVideoGates?.isSovUrllessEnabled == true &&
            aweme?.video?.playAddr == null
    }

    override fun observeState(owner: LifecycleOwner, callback: () -> Unit) {
        var statusCollector = collectors[owner]
        // Only the first call for an owner asks the status service for a collector.
        if (statusCollector == null) {
            statusCollector = SubscriptionStatusHolder.getService().observeSubscribeStatus(owner, owner)
            collectors[owner] = statusCollector
        }
        // The state value is dropped; the callback only signals that a state arrived.
        statusCollector.observe(owner) { callback() }
    }

    override fun bindLifecycle(owner: LifecycleOwner) {
        DataChannelGlobal.instance.removeOwner(owner)
        // Cancels the removed collector, so a later observeState for this owner builds a fresh
        // one.
        collectors.remove(owner)?.cancel()
    }

    override fun setListener(successData: SubscribeSuccessData) {
        // Appends even when already present; the new list is emitted to getStateLiveData
        // observers.
        secUids.value = (secUids.value.orEmpty() + successData.secUid)
    }

    override fun isPreviewEligible(aweme: Aweme?): Boolean {
        val isSovPaywalled = aweme?.isSubOnlyVideo() == true &&
            aweme.contentModel?.standardBusinessModel?.subOnlyVideo?.shouldShowPaywall == true
        // Mirror of isSovPreview, with the author required to be ineligible.
        return isSovPaywalled &&
            aweme?.contentModel?.standardBusinessModel?.cmPreviewInfo?.shouldShowPreview == true &&
            !isUserEligible(aweme?.author)
    }

    override fun isPlayable(aweme: Aweme?): Boolean {
        // Same as canSwap but for awemeType 150 and without the preview check.
        return isVhsCandidate(aweme) &&
            aweme != null &&
            aweme.awemeType == 150 &&
            !aweme.isTikTokStory
    }

    override fun isSopCandidate(aweme: Aweme?): Boolean {
        val isSovPaywalled = aweme?.isSubOnlyVideo() == true &&
            aweme.contentModel?.standardBusinessModel?.subOnlyVideo?.shouldShowPaywall == true
        return isSovPaywalled && isUserEligible(aweme?.author)
    }

    companion object {
        val instance: SubscriptionManager = SharedInstanceHolder.INSTANCE
    }
}
