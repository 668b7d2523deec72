/*
 * Runs the same fetch, cache and emit sequence for a sub-only story. The current user's uid comes
 * from SubOnlyPaywallRepository.getCurrentUserUid(), and a complete response is cached as a
 * SubOnlyStoryPaywallCacheEntry in the repository's cache.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.subscription.model.PaywallResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the paywall for a sub-only story, caches complete responses and emits the result
 * (null when there is no current user or the request fails).
 */
class StoryPaywallFetchContinuation(
    private val owner: SubOnlyPaywallRepository,
    private val collector: FlowCollector<PaywallResponse?>,
    private val aweme: Aweme,
    private val secondAweme: Aweme,
    private val fromType: String,
    private val cacheKey: String
) {
    suspend fun fetch() {
        TraceSection.begin("SubOnlyStoryPaywallFetchProtocol@fed1.startFetching\$2\$1\$2")
        // With no user there is no request: the result is null and is still emitted.
        val userUid = SubOnlyPaywallRepository.getCurrentUserUid()
        val paywallResponseResult = if (userUid == null) null else try {
            val subOnlyPaywallApi = PaidContentApiHolder.getApi()
            val paywallResponseOb = subOnlyPaywallApi.fetchPaywall(
                authorUid = aweme.authorUid,
                userUid = userUid,
                uid = secondAweme.aid,
                enterFromType = PaidContentApiHolder.getEnterFromType(fromType)
            )
            // The awaited value is the branch result directly. A failed await or a wrong result
            // type both land in the catch and yield null.
            CoroutineAwaitUtils.await(paywallResponseOb) as PaywallResponse
        } catch (t: Throwable) {
            null
        }
        if (paywallResponseResult != null) {
            // Only responses with all parts present are cached
            val isComplete = CollectionHelpers.listOfValues(paywallResponseResult.ctaInfo, paywallResponseResult.paywallTitle, paywallResponseResult.perkList).all { it != null }
            if (isComplete) {
                owner.cache.put(cacheKey, SubOnlyStoryPaywallCacheEntry(System.currentTimeMillis(), paywallResponseResult))
            }
        }
        collector.emit(paywallResponseResult)
        // Clears the entry from the repository-wide cancelRequests after the emit. The key is
        // aweme's author uid, not secondAweme's aid.
        SubOnlyPaywallRepository.cancelRequests.remove(aweme.authorUid)
        TraceSection.end("SubOnlyStoryPaywallFetchProtocol@fed1.startFetching\$2\$1\$2")
    }
}
