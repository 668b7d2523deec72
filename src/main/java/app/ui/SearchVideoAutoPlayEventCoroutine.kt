/*
 * Runs the auto-play follow-up for a search video. It sends the prepared analytics event and
 * reports caption play with the search keyword, id, type and entry source. Then, when the current
 * video has captions and differs from the last one handled, it sets the caption state and updates
 * the caption anchor. All values come from the play listener, and the shared lastPlayedAweme keeps
 * the caption setup from repeating for the same video. The work is bracketed by matching
 * TraceLogger begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

// Body of the coroutine launched by SearchVideoMob.sendVideoAutoPlayEvent
class SearchVideoAutoPlayEventCoroutine(
    val mob: AnalyticsEventBuilder,
    val aweme: Aweme,
    val playListener: SearchPlayListener
) {
    fun run() {
        TraceLogger.begin("SearchVideoMob@8552.sendVideoAutoPlayEvent\$1\$14")
        mob.send()
        "sentCaptionVideoPlayEventEvent aweme: ${playListener.getCurrentAweme()?.aid}"

        val enterFrom = playListener.getEnterFrom()
        // captionDisplayed is true only when the caption display mode equals 1 and the video has a
        // caption; missing search info turns each search field into an empty string.
        PerfServiceProvider.getService().reportCaptionPlay(
            aweme = playListener.getCurrentAweme(),
            SearchOuterVideoPlayCLARelatedInfo(
                captionDisplayed = ConfigManager.getCaptionKevaService()
                    .displayMode == 1 && playListener.hasCaption(),
                searchCommonParam = SearchCLACommonParams(
                    searchKeyword = playListener.getSearchInfo()?.rawQuery ?: "",
                    searchId = playListener.getSearchInfo()?.searchId ?: "",
                    searchType = playListener.getSearchInfo()?.searchType ?: ""
                ),
                enterFrom = enterFrom
            )
        )

        // lastPlayedAweme is held on SearchPlayListener and shared, so playing the same video
        // again skips this block; it is updated only when a current video exists.
        if (playListener.hasCaption() && SearchPlayListener.lastPlayedAweme != playListener.getCurrentAweme()) {
            playListener.getCurrentAweme()?.also { aweme ->
                SearchPlayListener.lastPlayedAweme = aweme
                PerfServiceProvider.getService()
                    .setCaptionState(
                        aweme,
                        CaptionDisplayState.EXPANDED,
                        true,
                        null,
                        playListener.getSearchInfo()?.searchSource ?: ""
                    )
                PerfServiceProvider.getService().setLastAid(aweme.aid)

                // isTranslated becomes true only when player data exists, the player is paused,
                // the video is translated to the system language, and hasTranslation returns false
                // for it.
                var isTranslated = false
                val language = AwemeHelper.getSystemLanguage()
                playListener.playerData?.also { playerData ->
                    if (playerData.isPaused && AwemeHelper.isTranslatedToLanguage(
                            aweme,
                            language
                        )
                    ) {
                        isTranslated = !AwemeHelper.hasTranslation(aweme, language)
                    }
                }

                val playerData = playListener.playerData
                // Runs when there is no player data, when playback is not paused, or when
                // isTranslated is set; the fourth argument is true unless the player is paused.
                if (playerData == null || !playerData.isPaused || isTranslated) {
                    AnchorAwemeMatcher.updateAnchor(
                        aweme,
                        AwemeUtils.buildCaptionModel(aweme),
                        false,
                        !(playListener.playerData?.isPaused ?: false),
                        4
                    )
                }

                // While paused, an existing caption item is reused; when there is none, one is
                // built for the system language and newCaption marks it as new. With isTranslated
                // set, both updateAnchor calls run.
                playListener.playerData?.also { pausedPlayerData ->
                    if (pausedPlayerData.isPaused) {
                        var newCaption = false
                        val captionItemModel = CaptionItemHelper.getCaptionItem(aweme).let {
                            if (it != null) {
                                it
                            } else {
                                newCaption = true
                                AwemeHelper.getCaptionItemModel(aweme, language)
                            }
                        }
                        AnchorAwemeMatcher.updateAnchor(
                            aweme, captionItemModel, newCaption, false, 8
                        )
                    }
                }
            }
        }
        TraceLogger.end("SearchVideoMob@8552.sendVideoAutoPlayEvent\$1\$14")
    }
}
