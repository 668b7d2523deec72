/*
 * Offers a feed banner entry for a similar-music sheet and opens an add-song panel when it is
 * tapped. canShowEntry stores the item parameters in videoParams, then requires a connected DSP
 * service and a discovery service that agrees to show the entry. Both action callbacks funnel into
 * handleBannerAction, which needs canShowEntry to have run first. It reads the banner's customized
 * JSON, builds an AddSongContextData from the music and tracking fields and hands it to the
 * discovery service. Each missing input sends a "show_similarmusic_sheet_fail" event and stops.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.discovery.spi.IMusicDiscoveryService
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspLinkState
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.MusicETBusinessModule
import java.util.Collections
import org.json.JSONObject

class SimilarMusicBannerAction(viewModel: BannerViewModel) :
    DefaultBannerViewProvider(viewModel) {

    /**
     * Written by canShowEntry before any check, so it holds the last queried item even when the
     * entry was refused; null here makes an action fail early.
     */
    var videoParams: VideoItemParams? = null

    /**
     * index and label are ignored; a positive action is handled as an arrow jump.
     */
    override fun onPositiveAction(index: Int, label: String?) {
        handleBannerAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP)
    }

    override fun onActionSelected(action: BannerCommonTailAction.BannerActionType, actionInfo: BannerActionInfo) {
        handleBannerAction(action)
    }

    override fun canShowEntry(itemParams: VideoItemParams?): Boolean {
        this.videoParams = itemParams
        // A disconnected DSP service refuses the entry before the page type or discovery service
        // are looked up.
        if (!AddToDspServiceProxy.service.isDspConnected()) {
            return false
        }
        val pageType = DspHelper.getPageType(
            itemParams?.mEventType,
            itemParams?.baseFeedPageParams?.param?.playlistPreviousPage
        )
        val service = pluggableSpi(IMusicDiscoveryService::class.java)
        return service != null && service.shouldShowSimilarMusicEntry(itemParams?.aweme, pageType)
    }

    fun handleBannerAction(type: BannerCommonTailAction.BannerActionType) {
        when (type) {
            // Arrow jumps and text selections share one path; every other action type is only
            // logged as unsupported.
            BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP,
            BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_TEXT_SELECTION -> {
                val params = videoParams ?: run {
                    EventTracker43.trackEventAll("show_similarmusic_sheet_fail", emptyMap())
                    return
                }

                val bannerStruct = feedContext.bannerStruct
                val customInfo = bannerStruct?.customizedInfo ?: run {
                    EventTracker43.trackEventAll("show_similarmusic_sheet_fail", emptyMap())
                    return
                }
                if (customInfo.isEmpty()) {
                    EventTracker43.trackEventAll("show_similarmusic_sheet_fail", emptyMap())
                    return
                }

                // customizedInfo holds a JSON object whose top-level keys are read as a map below.
                val infoMap = JsonParser11.toMap(JSONObject(customInfo)) ?: run {
                    EventTracker43.trackEventAll("show_similarmusic_sheet_fail", emptyMap())
                    return
                }

                val collectionId = infoMap["collection_id"] as? String
                val title = infoMap["title"] as? String ?: ""
                val subtitle = infoMap["subtitle"] as? String
                // type must be a String holding an integer: "2" gives 2, while an absent key, "x"
                // or a value that is not a String falls back to 1; only 2 sets the boolean later
                // passed to showAddSongPanel.
                val sheetType = (infoMap["type"] as? String)?.toIntOrNull() ?: 1

                val music = MusicExtractor.extractMusic(params.aweme) ?: run {
                    EventTracker43.trackEventAll("show_similarmusic_sheet_fail", emptyMap())
                    return
                }
                val dspPlatform = AddToDspServiceProxy.service.getPlatformForMusic(music)

                // collection_id may be null here when the banner JSON lacks it.
                val trackLabel = hashMapOf(
                    "is_similarmusic" to "1",
                    "collection_id" to collectionId
                )

                val eventType = params.mEventType ?: ""
                val module = MusicETBusinessModule.SIMILAR_MUSIC
                val aid = params.aweme?.aid ?: ""
                val awemeType = params.aweme.awemeType
                val matchedSongId = music.matchedSongInfo?.id
                val musicVolume = params.aweme.musicVolume ?: ""
                val musicKey = MusicKeyUtils.getMusicKey(music)

                val pageType = DspHelper.getPageType(
                    params.mEventType,
                    params.baseFeedPageParams?.param?.playlistPreviousPage
                )

                // UNKNOWN maps to UNLINKED, and any other platform maps to LINKED.
                val linkState = if (dspPlatform == DspPlatform.UNKNOWN) {
                    DspLinkState.UNLINKED
                } else {
                    DspLinkState.LINKED
                }
                val requestId = params.aweme.requestId
                val inflowParam = DspHelper.getInflowParam(params)
                val musicIds = Collections.singletonList(music.id)
                val promoId = params.aweme.musicPromoId
                // A collection id that is absent or not numeric, such as "abc", becomes null.
                val collectionIdValue = collectionId?.toLongOrNull()

                // Arguments are positional, so their order must match the AddSongContextData
                // constructor.
                val contextData = AddSongContextData(
                    "similar_music",
                    eventType,
                    module,
                    null,
                    aid,
                    "small",
                    music,
                    awemeType,
                    matchedSongId,
                    musicVolume,
                    musicKey,
                    pageType,
                    linkState,
                    requestId,
                    inflowParam,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    trackLabel,
                    musicIds,
                    promoId,
                    true,
                    collectionIdValue
                )

                // Unlike the earlier exits, a missing discovery service returns without sending
                // the failure event.
                val service =
                    pluggableSpi(IMusicDiscoveryService::class.java) ?: return
                // The panel gets the host fragment, whether the current player is playing, a
                // callback that counts a base adapter's items, and a callback that records an
                // entry click for these params while ignoring its two string arguments.
                service.showAddSongPanel(
                    feedContext.pageParams?.panelContext?.hostFragment,
                    contextData,
                    collectionId?.toLongOrNull(),
                    title,
                    subtitle,
                    sheetType == 2,
                    FlowStateManager.currentPlayer().isPlaying,
                    { baseAdapter -> RecyclerViewHelper.getBaseAdapterItemCount(baseAdapter) },
                    { value: String?, value2: String? ->
                        trackSimilarMusicEntryClick(params)
                    }
                )
            }

            else -> logger.logUnsupported("default action is not supported $type")
        }
    }
}
