/*
 * Handles Tako icon taps and show reporting for a feed cell. handleIconClick follows the same
 * steps as the tab icon's click: it records the playback position or photo index with the play
 * tracker, then opens Tako through the router with the buffered duration. reportMobShow sends an
 * icon entrance show event tagged with the aweme type.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.ability.getPhotoModeAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService

object TakoIconHelper {
    /**
     * Returns early without a feed param, an aweme, or a player component ability from the host's
     * feed panel ability. In that case none of the later steps run, including the vibration.
     */
    fun handleIconClick(host: SearchTreeEntry?, context: Context, feedParam: FeedParam2?, aweme: Aweme?) {
        if (feedParam == null) return
        val aweme2 = aweme ?: return
        val ability = AbilityRegistry.getAbility(
            host, IFeedPanelPlatformAbility::class.java, null)
        val playerComponentAbility = ability?.getPlayerComponentAbility() ?: return
        val tracker = TakoServiceDelegate.getPlayTracker()
        // Awemes the tracker can show save the player manager's current position. Otherwise,
        // downloadable awemes report the photo mode index, or -1 when no photo mode ability
        // exists.
        if (tracker.canShow(aweme2)) {
            val aid = aweme2.getAid()
            val currentPosition = playerComponentAbility.playerManager.currentPosition
            tracker.saveTimestamp(currentPosition, aid)
        } else if (tracker.isDownloadable(aweme2)) {
            val aid2 = aweme2.getAid()
            val photoModeAbility = getPhotoModeAbility(host)
            tracker.handleError(photoModeAbility?.photoIndex ?: -1, aid2)
        }
        // Skipped when the router service is absent. The buffered duration is null when there is
        // no player controller.
        val takoRouter = pluggableSpi(ITakoRouterService::class.java)
        if (takoRouter != null) {
            val playerController = playerComponentAbility.getPlayerController()
            val bufferedDuration = playerController?.getBufferedDuration(aweme2.getAid())
            takoRouter.openTako(context, aweme2, feedParam, "click_icon", bufferedDuration, null, null, EntranceScreenType.FULL_SCREEN, null, null, null, null, null)
        }
        // Debug-only vibration, which happens whether or not Tako opened.
        if (ExperimentFlags8.getDebugFlag().getValue()) {
            VibratorHelper2(context).playPattern(0)
        }
    }

    /**
     * The entrance is resolved from the icon config using the feed param. The feed param may be
     * null, and so may the search id. The aweme type is the only entry in the extra map.
     */
    fun reportMobShow(aweme: Aweme, feedParam: FeedParam2?) {
        val nickname = aweme.getAuthor()?.getNickname()
        StringBuilder().append("mob show ").append(nickname).toString()
        val reporter = TikbotMobReporter
        val resolveEntrance = TakoServiceDelegate.getPlayTracker().getIconConfig().resolveEntrance(feedParam)
        val aid = aweme.getAid()
        val searchId = feedParam?.getSearchId()
        val map: HashMap<String, Any> = LinkedHashMap()
        map.put("aweme_type", aweme.getAwemeType())
        reporter.mobTikbotEntranceShow(resolveEntrance, "icon", aid, searchId, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, map)
    }
}
