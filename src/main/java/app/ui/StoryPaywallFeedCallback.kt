/*
 * Handles full-aweme fetch results and overlay requests for a story paywall cell, working entirely
 * through the given component. On a successful fetch it launches on the component's lifecycle
 * scope and passes the fetched awemes, keyed by aid, to the view-pager ability. It refreshes the
 * overlay when a pair matches the current aweme. It then tries several times to resume playback
 * while the same feed aweme stays in front. Show and hide build a swap task from the story
 * hot-swap service and toggle the overlay in the component's hotSwapPanel.
 */
package app.ui

import androidx.lifecycle.coroutineScope
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.videohotswap.overlay.StoryPaywallComponentTrigger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryPaywallFeedCallback(
    private val component: StoryPaywallComponentTrigger.StoryPaywallCellOverlayComponent
) : PaywallListener {

    override fun onFullAwemeFetchSuccessVhs(list: List<AwemeStrategyPair>) {
        component.lifecycle.coroutineScope.launch {
            TraceLogger.begin("StoryPaywallComponentTrigger\$StoryPaywallCellOverlayComponent@c7e.fullAwemeCallback\$2\$1\$onFullAwemeFetchSuccessVhs\$1")
            // When two pairs share an aid, associate keeps the aweme from the later pair.
            val fullAwemes = list.associate { it.aweme.getAid() to it.aweme }
            (component.viewPagerAbilityLazy.value as FeedCollectionViewPagerAbility?)?.updateFullAwemes(fullAwemes)
            for (pair in list) {
                val aweme = component.getCurrentAweme()
                if (aweme?.getAid() == pair.aweme.getAid()) {
                    val holder = component.hotSwapPanel
                    if (holder != null) {
                        val swapTask = pair.fetcher
                        holder.primaryLayout?.let { ViewUtils.setVisibility(0, it) }
                        holder.secondaryLayout?.let { ViewUtils.setVisibility(8, it) }
                        (holder.ensureFullFetchOverlay(swapTask) as PaywallComposeHolder).refresh()
                    }
                }
            }
            // Taken once, after the overlay refresh, and compared on every retry; a null aid on
            // both sides also counts as the same video.
            val startAid = component.getFeedPanelAbility()?.getCurrentFeedAweme()?.getAid()
            // Keeps nudging playback back on while the same video stays in front
            val retryDelays = listOf(1000L, 1000L, 1000L, 3000L, 5000L, 10000L, 10000L)
            // The loop waits only right after it has called tryResumePlay; a changed video or a
            // playing player skips the delay. For example, if playback is already running at the
            // first check, all seven checks run back to back. The waits add up to at most 31
            // seconds: 1+1+1+3+5+10+10.
            for (delayMillis in retryDelays) {
                val currentAid = component.getFeedPanelAbility()?.getCurrentFeedAweme()?.getAid()
                if (startAid == currentAid) {
                    val playerManager =
                        component.getFeedPanelAbility()?.getPlayerComponentAbility()?.getPlayerManager()
                    if (playerManager == null || !playerManager.isPlaying()) {
                        component.getFeedPanelAbility()?.getPlayerComponentAbility()?.tryResumePlay()
                        delay(delayMillis)
                    }
                }
            }
            TraceLogger.end("StoryPaywallComponentTrigger\$StoryPaywallCellOverlayComponent@c7e.fullAwemeCallback\$2\$1\$onFullAwemeFetchSuccessVhs\$1")
        }
    }

    override fun showFullFetchOverlay(list: List<AwemeStrategyPair>) {
        val aweme = component.getCurrentAweme() ?: return
        val service = StoryPaidHotSwapUtil.getStoryHotSwapService() ?: return
        val swapTask = service.createSwapTask(aweme, list) ?: return
        val holder = component.hotSwapPanel ?: return
        // Passed as a lambda so component.refresh runs only if the holder invokes the action.
        val overlayAction = { component.refresh() }
        holder.primaryLayout?.let { ViewUtils.setVisibility(0, it) }
        holder.secondaryLayout?.let { ViewUtils.setVisibility(8, it) }
        (holder.ensureFullFetchOverlay(swapTask) as PaywallComposeHolder).showOverlay(overlayAction)
    }

    override fun hideFullFetchOverlay(list: List<AwemeStrategyPair>) {
        // If the current aweme, the story service, the swap task or the panel is missing, this
        // returns without touching the views.
        val aweme = component.getCurrentAweme() ?: return
        val service = StoryPaidHotSwapUtil.getStoryHotSwapService() ?: return
        val swapTask = service.createSwapTask(aweme, list) ?: return
        val holder = component.hotSwapPanel ?: return
        holder.primaryLayout?.let { ViewUtils.setVisibility(0, it) }
        holder.secondaryLayout?.let { ViewUtils.setVisibility(8, it) }
        (holder.ensureFullFetchOverlay(swapTask) as PaywallComposeHolder).hideOverlay()
    }
}
