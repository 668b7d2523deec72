/*
 * Reports the watch time of one finished item as a Callable, using values captured in its
 * constructor. call() builds one JSON parameter object from the feed panel and the item. It then
 * sends separate events in turn: an ad play-time event, a landscape play-time event, the main
 * play_time event, an output record submitted through the player host's request manager, and a
 * search play-time event for items entered from search. Along the way it writes the play time and
 * hot-list title into the shared HotListState. All the work sits inside one run block, so each
 * return@run still reaches the trace end section.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getOriginalPos
import com.ss.android.ugc.aweme.feed.model.isHighlighted
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel
import com.ss.android.ugc.aweme.legacy.SearchResultStatisticsImpl
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.Callable

class StopPlayTimeTask<V>(
    val feedPanel: IBaseListFragmentPanel?,
    val aweme: Aweme,
    val playerSession: PlayerSession,
    val contentSource: String?,
    val enterMethod: String?,
    val adInfo: PageInfo4,
    val playTime: Long,
    val shouldReport: Boolean,
    val sourceType: String?,
    val sourceId: String?,
    val skipOutput: Boolean,
    val displayState: PlayerManager,
    val playRatio: Double,
    val bufferRatio: Double,
    val fromPage: String?,
    val playMode: Int,
    val extraParams: Map<String, String>,
    val pageIndex: Int,
    val extraMap: Map<String, String>,
    val isFirstPlay: Boolean,
    val bizParams: HashMap<String, String>,
    val eventType: String?,
    val reportEventName: String?,
    val reportSource: Int
) : Callable<Any> {

    override fun call(): Any {
        TraceHelper.beginSection("RealMobPlayTime@57a1.doRealCalStopPlayTime\$1")
        run {
            // When FeedPanelGlobals is enabled no event is sent at all; return@run still lets the
            // trace section close.
            if (FeedPanelGlobals.isEnabled()) return@run

            // This may be null; every later put goes through ?. so the events still fire with a
            // null object, only without these fields.
            var paramsObj: JSONObject? = PanelParamsBuilder.buildReportParams(feedPanel)

            var mobExtraParams: MobExtraParams? = null

            // A JSONException here skips the remaining puts in this block, but the ad, landscape
            // and later events still run.
            try {
                if (paramsObj != null) {
                    paramsObj.put("play_type", "VIDEO")
                    paramsObj.put("author_id", AwemeIdUtils.getAuthorId(aweme))
                    val panelState = playerSession.getState().getPanel()
                    // detail is 1 only when the session has a panel that reports a detail page,
                    // and 0 otherwise, including when there is no panel.
                    paramsObj.put("detail", if (panelState == null || !panelState.isDetailPage()) 0 else 1)
                    paramsObj.put("content_source", contentSource)
                }

                if (!TextUtils.isEmpty(enterMethod)) {
                    paramsObj?.put("enter_method", enterMethod)
                }

                // Without a feed panel or its mob params the run block ends here, so none of the
                // events below are sent.
                val provider = feedPanel ?: return@run
                val mobParamProvider = provider.getParam() ?: return@run

                // Each of these optional fields is added only when its value is non-empty.
                if (!TextUtils.isEmpty(mobParamProvider.getCarrierType())) {
                    paramsObj?.put("carrier_type", provider.getParam()!!.getCarrierType())
                }
                if (!TextUtils.isEmpty(mobParamProvider.getFromGroupId())) {
                    paramsObj?.put("from_group_id", provider.getParam()?.getFromGroupId())
                }
                if (!TextUtils.isEmpty(mobParamProvider.getReferCommodityId())) {
                    paramsObj?.put("refer_commodity_id", provider.getParam()?.getReferCommodityId())
                }
                if (!TextUtils.isEmpty(mobParamProvider.getDataType())) {
                    paramsObj?.put("data_type", provider.getParam()?.getDataType())
                }
                if (!TextUtils.isEmpty(mobParamProvider.getSpecialTopicRegion())) {
                    paramsObj?.put("region", provider.getParam()?.getSpecialTopicRegion())
                }
                paramsObj?.put("is_highlighted", isHighlighted(aweme))
                paramsObj?.put("rank_index", getOriginalPos(aweme))
                paramsObj?.put("has_tts", AwemeUtils.hasTts(aweme))
                paramsObj?.put("has_cla", if (AwemeUtils.hasCla(aweme)) 1 else 0)
            } catch (e: JSONException) {
                ViewUtils5.logException(e)
            }

            // ad_play_time goes out only for valid ad info; its value is the play time as a
            // string, with request_id and is_photo in the attached JSON.
            if (AwemeTypeChecker3.isAdInfoValid(adInfo)) {
                val obtain = MobClick.obtain()
                obtain.setEventName("ad_play_time")
                obtain.setValue(playTime.toString())
                obtain.setExtValueString(AwemeIdUtils.getExtValue(aweme))

                val builder = EventBuilder()
                val requestId2 = PanelParamsBuilder.getRequestId(feedPanel)
                builder.params["request_id"] = requestId2

                val isPhoto = AwemeIdUtils.getIsPhoto(aweme)
                builder.params["is_photo"] = isPhoto

                obtain.setJsonObject(builder.build())
                EventLogger13.onEvent(obtain)
            }

            // This event is sent only when the context allows landscape; item_duration comes from
            // the session's lazy duration provider, and is_collection_item is "1" for paid
            // content.
            if (ContextUtils3.isLandscapeAllowed(playerSession.getState().getContext())) {
                // 横屏播放时长埋点
                val params = ParamsBuilder()
                params.putSanitized("enter_from", playerSession.getState().enterFrom)
                params.putSanitized("group_id", aweme.getAid())
                params.putSanitized("author_id", getAuthorUid(aweme))
                params.putNumber((playerSession.itemDurationLazy.value as ItemDurationProvider).getDuration(aweme), "item_duration")
                params.putNumber(playTime, "duration")
                ContextUtils3.fillProviderParams(params, feedPanel?.getParam())
                ContextUtils3.fillAwemeParams(params, aweme, playerSession.getState().getContext(), null, false)
                ContextUtils3.fillAwemeExtra(params, aweme)
                params.putSanitized("is_collection_item", if (aweme.isPaidContent) "1" else "0")
                EventLogger13.trackEventAll("landscape_screen_play_time", params.params)
            }

            HotListState.playTime = playTime.toString()
            val hotStruct = aweme.getHotListStruct()
            // The title is reset to empty unless the item has a type 2 hot-list struct with a
            // title, so the title from an earlier item is not kept.
            if (hotStruct != null && hotStruct.getTitile() != null && hotStruct.getType() == 2) {
                HotListState.title = hotStruct.getTitile()
            } else {
                HotListState.title = ""
            }

            // play_time is sent only when shouldReport is set. The item, follow-status and author
            // story fields are added first, then the BtmSDK report params for the session's page
            // id, with each value converted to a string.
            if (shouldReport) {
                if (paramsObj != null) {
                    AwemeEventFactory.instance.fill(aweme, paramsObj)
                    FollowStatusHelper2.fillEventParams(paramsObj, aweme, null, null, null, null)

                    val userStories = StoryServiceDelegate.instance
                        .getStoryDownloader()
                        .getUserStories(getAuthorUid(aweme))
                    FollowStatusHelper2.fillAuthorParams(paramsObj, StoryStateMapper.toUserInfo(userStories), null, null)
                }

                val biz = BtmSDK.createReportParams("c0.d0", PageFinder.via(playerSession.getState().pageId))
                for (entry in biz.entries) {
                    paramsObj?.put(entry.key, entry.value.toString())
                }
                playerSession.getState().getContext()

                EventLogger13.sendEventV1WithJson(playTime, "play_time", sourceType, sourceId, paramsObj)
            }

            aweme.getBottomBarModel()
            if (aweme.getMusic() != null) {
                aweme.getMusic().getId().toString()
                if (aweme.getMusic().getMatchedSongInfo() != null) {
                    aweme.getMusic().getMatchedSongInfo().getId()
                }
            }
            val dsp = aweme.getDsp()
            if (dsp != null) {
                dsp.getFullClipId()
                dsp.getMvId().toString()
            }

            // This is checked again because the earlier check sits inside the try and is skipped
            // when a put throws before reaching it.
            val provider2 = feedPanel ?: return@run
            val mobParam2 = provider2.getParam() ?: return@run

            // skipOutput suppresses the output record and the cc report, but not the search event
            // below.
            if (!skipOutput) {
                val speed = displayState.getSpeed()
                mobParam2.getCommentEnterMethod()
                val ctx = playerSession.getState().getContext()
                if (ctx != null) {
                    // statsHolder stays null when the session has no context.
                    val mobParamProvider = MobParamProviderFactory.getMobParamProvider(ctx)
                    mobExtraParams = MobExtraParams(mobParamProvider.mobParams)
                }

                try {
                    val pt = AwemeExtraParams2()

                    pt.action = "output"
                    pt.awemeId = aweme.getAid()
                    pt.enableCache = true
                    MobPlayerConfig.lazyInstance

                    MobSessionManager.getSession().record(AwemeIdUtils.getExtValue(aweme))

                    pt.status = 0
                    pt.pageMode = playerSession.getState().pageMode
                    pt.playDuration = playTime
                    pt.playRatio = playRatio
                    pt.speed = speed

                    // speedFlag is "1" when ActivityStack2 reports the app in the background, and
                    // "0" otherwise.
                    pt.speedFlag = if (ActivityStack2.isBackground()) "1" else "0"

                    pt.bufferRatio = bufferRatio
                    pt.fromPage = fromPage
                    pt.playMode = playMode
                    pt.extraParams = extraParams
                    pt.pageIndex = pageIndex
                    pt.extraMap = extraMap
                    pt.isFirstPlay = isFirstPlay
                    // bizParams is attached only when non-empty; otherwise pt keeps its own value.
                    if (bizParams.isNotEmpty()) {
                        pt.bizParams = bizParams
                    }
                    pt.statsHolder = mobExtraParams
                    pt.eventType = eventType

                    val param = FeedParamContext(
                        reportEventName,
                        aweme,
                        playerSession.getState().pageTag,
                        reportSource,
                        playerSession.getState().getPanel(),
                        adInfo,
                        playerSession.reportPolicy.value as ReportPolicy,
                        null,
                        playerSession.pageCallback,
                        pt,
                        playerSession.getState().getPanel()
                    )

                    playerSession.getState().playerHost.requestManager
                        .submit(param)
                } catch (e: Exception) {
                    // Failures while building or submitting the record are reported under
                    // play_time and then rethrown out of call().
                    FeedEventReporter.reportException("play_time", e)
                    throw e
                }

                // cc template and cc items also get their own play-time report, with the previous
                // page and from_group_id.
                if (CcTemplateHelper.isCcTemplateAweme(aweme) || CcTemplateHelper.isCcAweme(aweme)) {
                    CcTemplateHelper.reportCc(aweme, mobParam2.getPreviousPage(), playTime, playerSession.getState().getContext(), mobParam2.getFromGroupId())
                }
            }

            // Playlist sources take the previous page from the mob params instead of the panel;
            // only search_result and general_search pages go on to the search event.
            var previousPage = provider2.getPreviousPage()
            if (sourceType == "playlist") {
                previousPage = mobParam2.getPlaylistPreviousPage()
            }
            if (!TextUtils.equals(previousPage, "search_result")
                && !TextUtils.equals(previousPage, "general_search")
            ) {
                return@run
            }

            // 搜索结果页播放时长
            val index = mobParam2.getPlaylistOffset() + provider2.getAwemePosition(aweme)
            val instance = SearchResultStatisticsImpl.getInstance()
            // The index adds the playlist offset to the item's position in the panel, e.g. offset
            // 20 and position 3 give 23. The boolean is true only for search_result, and a null
            // sourceType becomes empty.
            val searchInfo = SearchPlayEvent(
                "search_play_time",
                aweme,
                sourceType ?: "",
                playTime,
                TextUtils.equals(previousPage, "search_result"),
                previousPage,
                fromPage,
                index
            )
            instance.report(searchInfo)
        }
        TraceHelper.endSection("RealMobPlayTime@57a1.doRealCalStopPlayTime\$1")
        // Returns Unit, so the Callable's result carries no data.
        return Unit
    }
}
