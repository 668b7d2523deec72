/*
 * Collects search analytics for the template search page: result exposures, result clicks, video
 * play starts, stops and completions, and extra search fields added to other template events. The
 * search keyword and search id come from the optionally injected MvTemplateSource through
 * getRangeLabel, and when that source is missing, result and play events are not logged. Exposure
 * deduplication lives in shown, the previous result list in clicked, and play timing in lastPlay
 * and playSession; reset() clears all of them. onPlayEvent feeds reportPlayTime, which needs a
 * start before a stop to measure a duration.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.toAssetType

class TemplateSearchComponent2(
    private val diContainer: DiContainer,
    private val context: ShortVideoContext,
    private val searchPageContext: TemplateSearchPageContext,
) : BaseComponent2(), TemplateEventListener2, DiContainerOwner {
    
    val apiComponentRef: TemplateEventListener2 = this
    
    /**
     * Optional injection, so this may be null; every use reads it through getCoreApi2 and checks
     * for null.
     */
    private val coreApi by DiInjector.injectOptional(getDiContainer(), MvTemplateSource::class.java, null)

    /**
     * Templates already passed to reportMvShow, matched with isSameTemplate rather than equals, so
     * a repeat exposure of the same template is not reported again.
     */
    private val shown = mutableSetOf<TemplateShowInfo>()

    /**
     * Holds the last list given to replaceItems and is used to suppress show events for templates
     * that were already in it.
     */
    private val clicked = mutableSetOf<TemplateShowInfo>()
    /**
     * The total from the last replaceItems call; a click whose rank is below it reports
     * is_first_screen 1.
     */
    private var resultCount = 0

    private var playSession: PlaySession? = null
    /**
     * Epoch milliseconds and showFrom of the last recorded play start or stop; (0, 0) after reset.
     */
    private var lastPlay = 0L to 0

    /**
     * Passing index 0 makes the click report is_inner 0; e.g. with resultCount 5, a click at rank
     * 3 reports is_first_screen 1 and universal_rank 3, while rank 5 reports is_first_screen 0.
     */
    fun reportItemClick(item: MixAsset2, index: Int) {
        reportSearchEvent(
            index = 0,
            info = TemplateShowInfo(
                rank = index,
                asset = item,
                category = null,
                inner = index < resultCount
            ),
            show = false
        )
    }

    fun replaceItems(items: List<TemplateShowInfo>, total: Int) {
        // Only templates absent from the previous list get a search_result_show event. The new
        // list then replaces the old one, so two calls with the same items log shows only on the
        // first call.
        items.filter { info ->
            clicked.all {
                !it.isSameTemplate(info)
            }
        }.forEach {
            reportSearchEvent(
                index = 0,
                info = it,
                show = true,
            )
        }
        clicked.clear()
        items.toCollection(clicked)
        resultCount = total
    }

    fun reset() {
        shown.clear()
        clicked.clear()
        resultCount = 0
        playSession = null
        lastPlay = 0L to 0
    }

    fun getMonitorApi(): TemplateEventListener2 = apiComponentRef

    override fun fillTemplateEventParams(
        params: EventParams4,
        dataSource: TemplateCategoryData,
        currentIndex: Int?,
        asset: MixAsset2,
        eventName: String,
    ) {
        // Events outside both search categories get nothing added. Only the quick-search category
        // gets keyword, id, type, result id and rank, while both kinds get the enter-from id and
        // creator info.
        val isQuickSearchMccResult =
            dataSource.isSearchCategory()
        val isTabSearchResult =
            dataSource.isSearchSecondaryCategory()
        if (isQuickSearchMccResult ||
            isTabSearchResult)
        {
            if (!isTabSearchResult) {
                params.putString(
                    "search_keyword",
                    getCoreApi2()?.getRangeLabel()?.first,
                )
                params.putString(
                    "search_id",
                    getCoreApi2()?.getRangeLabel()?.second,
                )
                params.putString(
                    "search_type",
                    "create_tab_search_general",
                )
                params.putString(
                    "search_result_id",
                    asset.asset.asset_id,
                )
                params.putIntOrNull(
                    currentIndex,
                    "search_universal_rank",
                )
            }
        } else {
            return
        }
        params.putString(
            "template_search_enter_from",
            searchPageContext.uniqueId,
        )
        params.putString(
            "creator_search_info",
            asset.asset.creatorSearchInfo,
        )
        // Only these three event names get location, enter method, quick-search flag and words
        // position; other names keep just the common fields.
        when (eventName) {
            "select_mv",
            "click_try_this_template",
            "mv_show",    -> {
                params.putInt(
                    searchPageContext.tag,
                    "create_tab_search_location",
                )
                params.putString(
                    "tab_search_enter_method",
                    searchPageContext.sourceTag,
                )

                params.putInt(
                    if (searchPageContext.isQuickSearch)
                        1 else 0,
                    "is_quick_search",
                )
                params.putIntOrNull(
                    searchPageContext.resultCount,
                    "words_position",
                )
            }
        }
    }

    /**
     * Only position 1 outside the secondary search category produces a search show event, and that
     * event reports is_inner 1.
     */
    private fun trackShowIfNeeded(index: Int, info: TemplateShowInfo) {
        if (index != 1) return
        if (info.category.isSearchSecondaryCategory()) return
        reportSearchEvent(
            index = index,
            info = info,
            show = true
        )
    }

    private fun getCoreApi2() = coreApi

    private fun reportSearchEvent(
        index: Int,
        info: TemplateShowInfo,
        show: Boolean,
    ) {
        // Without the injected source or its range label nothing is logged; the label pair is read
        // as (text, id).
        val template = getCoreApi2() ?: return
        val (searchOrSuggestText, searchKeyword) = template.getRangeLabel()
            ?: return
        val enterFrom = searchPageContext.uniqueId
        val asset = info.asset
        val params = EventParams4()
        params.putString("search_id", searchKeyword)
        params.putString("enter_from", enterFrom)
        params.putString("search_type", "create_tab_search_general")
        params.putInt(if (searchPageContext.isQuickSearch) 1 else 0, "is_quick_search")
        params.putString("search_keyword", searchOrSuggestText)
        params.putString("search_result_id", asset.asset.asset_id)
        // 未知的素材类型不上报模板类型
        val templateType = try {
            asset.asset.asset_type.toAssetType()?.let { type: AssetType ->
                TemplateTypeMapper.fromAssetType(type)?.let {
                    TemplateTypeNames.reportName(it)
                }
            }
        } catch (e: NullPointerException) {
            null
        }
        params.putString("tt_template_type", templateType)
        params.putString("token_type", "template")
        params.putInt(if (info.inner) 1 else 0, "is_first_screen")
        params.putInt(info.rank, "universal_rank")
        params.putInt(if (index == 1) 1 else 0, "is_inner")
        params.putString("creator_search_info", asset.asset.creatorSearchInfo)
        EventLogger.log(if (show) "search_result_show" else "search_result_click", params.map)
    }

    /**
     * 条目曝光
     */
    @Synchronized
    override fun onItemChanged(
        itemPos: Int,
        info: TemplateShowInfo,
    ) {
        // A template already in shown skips the mv show report but may still produce the search
        // show event.
        val isDup = shown.any {
            it.isSameTemplate(info)
        }
        if (isDup) {
            trackShowIfNeeded(itemPos, info)
            return
        }

        // 次级搜索分类的条目不记录到已曝光集合
        if (!info.category.isSearchSecondaryCategory()) {
            shown.add(info)
        }
        // Items of the secondary search category never enter shown, so every exposure of them
        // reaches reportMvShow again.
        MvEventReporter.reportMvShow(
            context = context,
            pos = itemPos,
            rank = info.rank,
            asset = info.asset,
            category = info.category,
            apiComponent = this,
        )
        trackShowIfNeeded(itemPos, info)
    }

    private fun reportPlayTime(
        item: TemplatePlayEvent,
        searchId: String,
        api: MvTemplateSource,
        searchOrSuggestText: String,
        showFrom: Int,
        play: Boolean,
    ) {
        // A start only stamps lastPlay, keeping the time and showFrom for the next stop.
        if (play) {
            lastPlay = System.currentTimeMillis() to item.showFrom
            return
        }
        val current = System.currentTimeMillis() to item.showFrom
        // E.g. start at 10000 ms with showFrom 1 and stop at 13000 ms with showFrom 0 give
        // duration 3000, search_duration_inner 0, search_duration_outer 3000, fullscreen begin 1
        // and end 0.
        val duration = current.first - lastPlay.first
        val pageContext = api.getTemplateRef()
        val asset = item.templateAsset
        val rank = item.rank
        val videoDuration = item.videoDuration
        val fullscreenBegin = if (lastPlay.second == 1) 1 else 0
        val fullscreenEnd = if (current.second == 1) 1 else 0
        // A zero or negative video duration skips play_time, but lastPlay still moves to this
        // stop, so a following stop measures from here unless a new start comes first.
        if (videoDuration > 0L) {
            val params = SearchEventReporter3.buildPlayParams(
                searchId, pageContext, searchOrSuggestText, asset, showFrom, rank,
            )
            params.putLong(duration, "duration")
            params.putLong(videoDuration, "video_duration")
            params.putLong(if (showFrom == 1) duration else 0L, "search_duration_inner")
            params.putLong(if (showFrom != 0) 0L else duration, "search_duration_outer")
            params.putInt(fullscreenBegin, "search_is_fullscreen_begin")
            params.putInt(fullscreenEnd, "search_is_fullscreen_end")
            EventLogger.log("play_time", params.map)
        }
        lastPlay = current
    }

    /**
     * 播放操作
     */
    override fun onPlayEvent(event: TemplatePlayEvent) {
        val template = getCoreApi2()              ?: return

        LogTags6.debug(
            LogTag6.LOG_CHANNEL, "TemplateSearchMonitorComponent",
            event.toString(),
        )
        // Only the search category is tracked; events from any other category are ignored.
        if (!event.category.isSearchCategory()) {
            return
        }
        val showFrom = event.showFrom
        val (soSuggestText, psId) = template.getRangeLabel()
        // Types 0 and 1 both start the timer, but only 0 logs video_play. Types 2 and 3 stop it.
        // Type 4 stops it and then logs video_play_finish or video_play. Any other type does
        // nothing.
        when (event.eventType) {
            0 -> {
                reportPlayTime(
                    item = event, searchId = psId, api = template,
                    searchOrSuggestText = soSuggestText, showFrom = showFrom,
                    play = true,
                )
                EventLogger.log(
                    "video_play",
                    SearchEventReporter3.buildPlayParams(
                        psId, template.getTemplateRef(), soSuggestText,
                        event.templateAsset, showFrom, event.rank,
                    ).map
                )
            }
            1 -> {
                reportPlayTime(
                    item = event, searchId = psId, api = template,
                    searchOrSuggestText = soSuggestText, showFrom = showFrom,
                    play = true,
                )
            }
            2, 3 -> {
                reportPlayTime(
                    item = event, searchId = psId, api = template,
                    searchOrSuggestText = soSuggestText, showFrom = showFrom,
                    play = false,
                )
            }
            4 -> {
                reportPlayTime(
                    item = event, searchId = psId, api = template,
                    searchOrSuggestText = soSuggestText, showFrom = showFrom,
                    play = false,
                )
                val fq = template.getTemplateRef()

                val session = PlaySession(
                    ref = fq, id = psId, text = soSuggestText,
                    event = event,
                )
                // 新的播放会话上报 video_play_finish，同一会话仅在 showFrom 为 1 时上报 video_play
                var finished = false
                // The session is compared with ==; a matching session whose event has showFrom
                // other than 1 returns without logging anything.
                if (playSession == session) {
                    if (event.showFrom != 1) {
                        return
                    }
                } else {
                    finished = true
                }
                playSession = session
                EventLogger.log(
                    if (finished) "video_play_finish" else "video_play",
                    SearchEventReporter3.buildPlayParams(
                        psId, template.getTemplateRef(), soSuggestText,
                        event.templateAsset, showFrom, event.rank,
                    ).map
                )
            }
        }
    }

    /**
     * Returns this component itself, the same object getMonitorApi hands out.
     */
    override fun getApiComponent() = apiComponentRef

    override fun getDiContainer() = diContainer
}
