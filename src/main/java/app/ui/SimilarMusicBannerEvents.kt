/*
 * Sends similar-music banner events itself rather than returning parameters. getEventParams tracks
 * a click event. getExtraEventParams first reports a show to the music discovery service, when
 * present, and then tracks a show event. Both events carry the group and music ids, and both
 * methods return empty maps.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.discovery.spi.IMusicDiscoveryService

/**
 * Similar music banner event provider.
 */
class SimilarMusicBannerEvents(context: BannerViewModel) : BaseParamsProvider(context) {

    override fun getEventParams(): Map<String, String> {
        val music = MusicExtractor.extractMusic(context.aweme)
        val params = ParamsBuilder()
        // A missing item or music id is passed as an empty string.
        params.putSanitized("group_id", context.aweme?.aid ?: "")
        params.putSanitized("music_id", music?.mid ?: "")
        EventTracker43.trackEventAll("click_similarmusic_banner", params.map)
        return emptyMap()
    }

    override fun getExtraEventParams(): Map<String, String> {
        val musicDiscoveryService = pluggableSpi(IMusicDiscoveryService::class.java)
        // A missing discovery service skips the report, but the show event is still tracked.
        musicDiscoveryService?.reportShow()

        val music = MusicExtractor.extractMusic(context.aweme)
        val params = ParamsBuilder()
        params.putSanitized("group_id", context.aweme?.aid ?: "")
        params.putSanitized("music_id", music?.mid ?: "")
        EventTracker43.trackEventAll("show_similarmusic_banner", params.map)
        return emptyMap()
    }
}
