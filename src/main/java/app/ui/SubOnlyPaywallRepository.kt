/*
 * Loads and caches paywall responses for subscriber-only story posts, with at most one request per
 * author at a time. loadPaywalls groups the posts by author and skips any author whose request is
 * still running. It sends a fresh cached entry straight to the event flow and otherwise starts a
 * load on the IO dispatcher, recording the job in a companion map shared by all instances;
 * cancelRequests cancels those jobs and removes them. Each cache key joins the author uid with the
 * current user's uid. Whether a paywall shows depends on the rollout checker and on the story
 * flag.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.subscription.model.PaywallResponse
import com.ss.android.ugc.aweme.subscription.subonlyvideos.experiments.SubOnlyVideoPaywallCacheConfigSetting
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubOnlyPaywallRepository : PaywallBinder<PaywallResponse> {
    /**
     * The maximum size comes from the cache setting, and entries are keyed by author uid plus
     * current user uid.
     */
    val cache = PhotoLruCache<SubOnlyStoryPaywallCacheEntry>(
        maxSize = SubOnlyVideoPaywallCacheConfigSetting.paywallCacheSetting.cacheCount,
    )

    val hotSwapValue by lazy { PaywallRolloutChecker.getInstance() }

    override fun createPaywall(context: Context, callbacks: PaywallCallbacks): PaidPreviewViewModel =
        PaidPreviewViewModel(context, callbacks)

    override fun getScene(): PaywallType = paywallType

    override fun getPaywallFromView(view: View?): FeedPanelListener<PaywallResponse>? =
        view?.tag as? FeedPanelListener<PaywallResponse>

    // Loads one paywall per author, reusing fresh cache entries and skipping authors with a request in flight.
    override fun loadPaywalls(
        list: List<Aweme>,
        aweme: Aweme,
        eventFlow: EventFlow2,
        scope: LifecycleCoroutineScope,
        source: String,
    ) {
        // Only the first post of each author is used, so three posts by author A and one by B give
        // two groups and at most two loads.
        list
            .groupBy { it.authorUid }
            .map { (_, awemes) ->
                awemes.firstOrNull()?.let { firstAweme ->
                    val key = "${firstAweme.authorUid}_${getCurrentUserUid()}"

                    val cachedResult = cache.get(key)

                    // This check runs after the cache read, so an author with a pending job gets
                    // neither a cached emit nor a new load.
                    if (inFlightRequests[firstAweme.authorUid] != null) return@let

                    // An entry counts as fresh only with a non-null result and an age below the
                    // expiration; with a 60000 ms limit, an entry 59000 ms old is emitted and one
                    // 61000 ms old is reloaded.
                    if (cachedResult != null &&
                        cachedResult.result != null &&
                        (System.currentTimeMillis() - cachedResult.timestamp) < SubOnlyVideoPaywallCacheConfigSetting.paywallCacheSetting.expirationTimeInMillis
                    ) {
                        scope.launch { eventFlow.emit(cachedResult) }
                        return@let
                    }

                    // The job is stored under the author uid, so later calls skip this author
                    // while the entry remains in the map.
                    inFlightRequests[firstAweme.authorUid] = scope.launch(PaywallDispatchers.io) {
                        StoryPaywallLoader.load(this@SubOnlyPaywallRepository, eventFlow, firstAweme, aweme, source, key)
                    }
                }
            }
    }

    /**
     * For each post it cancels the job of that post's author, if one exists, and removes the map
     * entry.
     */
    override fun cancelRequests(list: List<Aweme>) {
        list.map {
            inFlightRequests[it.authorUid]?.cancel()
            inFlightRequests.remove(it.authorUid)
        }
    }

    override fun shouldShowPaywall(
        aweme: Aweme,
        forceShow: Boolean,
    ): Boolean {
        // A null checker or a false result means no paywall is shown, and forceShow is never read.
        val isPaywallRollout = hotSwapValue?.isVhsCandidate(aweme) == true
        return isPaywallRollout && aweme.isTikTokStory
    }

    override fun clear() {}

    companion object {
        /**
         * Shared by every repository instance and keyed only by author uid, so the current user is
         * not part of this key.
         */
        val inFlightRequests = ConcurrentHashMap<String, Job>()
        val paywallType = PaywallType("sub_only_story")

        fun getCurrentUserUid() = pluggableSpi(IUserService::class.java)?.currentUser?.uid
    }
}
