/*
 * Handles taps on a feed bottom banner and decides whether its entrance is shown. Both action
 * callbacks first report the selected card. For the "ai_play_new_ui" feedbar type they then build
 * template, tracking and exit parameters and open the "//tako/template" route. Every other type
 * goes through showTemplateDialog, which may show an image-count dialog before
 * checkPermissionAndEnter runs the enter action; that action can be gated by the shared
 * BottomBannerDebounce state. shouldShowEntrance filters by flags, event type and followed
 * authors, and for the new UI it prefetches images once per aid using the shared
 * PrefetchedUrlCache.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.config.TakoFeedbarEnabledEnterFromConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the BannerActionHandler for one banner, and reads all banner data through viewModel at
 * the moment of each call.
 */
class TakoFeedbarPresenter(
    val host: AbilityHost,
    val viewModel: BannerViewModel,
) : BannerActionHandler {

    val lazyFirst = LazyFactory2.create { TakoFlowContext(this) }
    val lazySecond = LazyFactory2.create { EnterFlowContext(this) }

    /**
     * Runs the same body as onTailAction and ignores position and text. The report happens before
     * the branch, so both branches are reported. A null customized info fails the exact string
     * match and falls through to the dialog path.
     */
    override fun onPositiveAction(position: Int, text: String?) {
        val bannerModel = viewModel
        BannerCardSelector.selectCard(bannerModel.commonStruct).report(bannerModel.bannerId, BannerInfoUtils.getTailActionText(bannerModel))
        val customizedInfo = BannerInfoUtils.getCustomizedInfo(viewModel)
        if (customizedInfo?.feedbarType == "ai_play_new_ui") {
            openTemplateRoute()
        } else {
            showTemplateDialog { checkPermissionAndEnter(it) }
        }
    }

    override fun onTailAction(actionType: BannerCommonTailAction.BannerActionType, actionInfo: BannerActionInfo) {
        val bannerModel = viewModel
        BannerCardSelector.selectCard(bannerModel.commonStruct).report(bannerModel.bannerId, BannerInfoUtils.getTailActionText(bannerModel))
        val customizedInfo = BannerInfoUtils.getCustomizedInfo(viewModel)
        if (customizedInfo?.feedbarType == "ai_play_new_ui") {
            openTemplateRoute()
        } else {
            showTemplateDialog { checkPermissionAndEnter(it) }
        }
    }

    /**
     * 构建参数并打开模版页路由
     */
    fun openTemplateRoute() {
        // 构建 template_info JSON Array
        val templateInfoJson = JSONArray().apply {
            // Each template becomes an object with its id plus a fixed mode and template type. If
            // there is no customized info or no template list, the array stays empty and
            // serializes as "[]".
            val customizedInfo = BannerInfoUtils.getCustomizedInfo(viewModel)
            customizedInfo?.aiTemplates?.forEach { aiTemplate ->
                val item = JSONObject().apply {
                    put("template_id", aiTemplate.templateId)
                    put("mode", "create_image")
                    put("template_type", "image_2_image")
                }
                put(item)
            }
        }

        // 构建 mob_params
        val mobParams = mutableMapOf<String, Any?>()
        // Later puts win on key clashes. If buildEntranceParams also returns a "words_content"
        // key, it replaces the query, and the "extra_flag" and "qrec_json_info" values added below
        // replace any entrance keys of the same name.
        val customizedInfoForParams = BannerInfoUtils.getCustomizedInfo(viewModel)
        val wordsContent = customizedInfoForParams?.query
        if (!wordsContent.isNullOrEmpty()) {
            mobParams["words_content"] = wordsContent
        }
        // 添加入口参数
        customizedInfoForParams?.let {
            mobParams.putAll(TakoEntranceHelper.buildEntranceParams(it))
        }
        // 添加 extra_flag (从 TraceInfo)
        val extraFlag = BannerInfoUtils.getCustomizedInfo(viewModel)?.traceInfo?.extraFlag
        if (!extraFlag.isNullOrEmpty()) {
            mobParams["extra_flag"] = extraFlag
        }
        // 添加 qrec_json_info
        BannerInfoUtils.getCustomizedInfo(viewModel)?.qrecJsonInfo?.let {
            mobParams["qrec_json_info"] = it
        }

        // 构建 exit_params
        val exitParams = mutableMapOf<String, Any>("template_info" to templateInfoJson).apply {
            BannerExitParamsBuilder.buildExitParams(viewModel)?.let { putAll(it) }
            BannerInfoUtils.getCustomizedInfo(viewModel)?.qrecJsonInfo?.let { put("qrec_json_info", it) }
        }

        // 上报入口点击埋点
        reportEntranceClick(exitParams)

        // Missing templates become an empty list, so "template_list" is still sent, as the JSON
        // text "[]".
        val aiTemplates = BannerInfoUtils.getCustomizedInfo(viewModel)?.aiTemplates ?: emptyList()
        val templateListJson = GsonUtils6.toJson(aiTemplates, false)
        val itemId = viewModel.aweme?.aid
        val feedParams = FragmentContextUtils.getFeedParam(viewModel)
        val backgroundLightUrl = BannerInfoUtils.getCustomizedInfo(viewModel)?.backgroundLight
        val backgroundDarkUrl = BannerInfoUtils.getCustomizedInfo(viewModel)?.backgroundDark
        // The title colors and the arrow colors are each serialized with the JSON-parse Gson from
        // GsonHelper2 and sent as separate route params.
        val templateTitleColorsJson = GsonProtectorUtils.toJson(GsonHelper2.getJsonParseGson(), BannerInfoUtils.getCustomizedInfo(viewModel)?.customizedColors?.titleColors)
        val templateIndicatorColorsJson = GsonProtectorUtils.toJson(GsonHelper2.getJsonParseGson(), BannerInfoUtils.getCustomizedInfo(viewModel)?.customizedColors?.arrowColors)
        val route = SmartRouter.buildRoute(FragmentContextUtils.getFragmentContext(viewModel), "//tako/template")
        route.withParam("template_list", templateListJson)
        // Without feed params, resolveUrl receives an empty string, matching what
        // reportEntranceClick sends as enter_from.
        route.withParam("enter_from", TakoServiceDelegate.resolveUrl(feedParams?.eventType ?: ""))
        route.withParam("enter_method", "click_bottom_bar_generate")
        route.withParam("aid", itemId)
        route.withParam("mode_source", "after_feed")
        route.withParam("background_light", backgroundLightUrl)
        route.withParam("background_dark", backgroundDarkUrl)
        route.withParam("template_title_colors", templateTitleColorsJson)
        route.withParam("template_indicator_colors", templateIndicatorColorsJson)
        // mobParams is serialized only here, after every key has been added above, so later edits
        // to the map must come before this line.
        route.withParam("common_mob_params", GsonUtils6.toJson(mobParams, false))
        route.open()
    }

    /**
     * 判断是否显示 Tako 入口
     */
    override fun shouldShowEntrance(feedParams: VideoItemParams?): Boolean {
        // 底部栏避让开关：搜索场景不显示入口
        if (FeatureFlagA7.avoidBottomFlag.value) {
            // The event type is logged before the check, so it appears in logs even when the
            // entrance is then kept.
            LogBuilderUtils.logBuilder(LogBuilderUtils.newBuilder().append("feedbar avoid bottom tako entrance? ").append(feedParams?.mEventType))
            // Only these two search event types hide the entrance, and only while the avoid-bottom
            // flag is on.
            if (feedParams?.mEventType == "general_search" || feedParams?.mEventType == "search_result") return false
        }
        // 作者过滤
        if (FeatureFlagB.authorFilterFlag.value) {
            // With the author filter on, a missing aweme or author uid hides the entrance, just as
            // a followed author does.
            val aweme = feedParams?.aweme ?: return false
            val authorUid = getAuthorUid(aweme) ?: return false
            if (UserUtils.isFollowingUser(authorUid)) return false
        }
        // 按 enter_from 配置过滤入口
        if (PairedFlagGate.isEnabled()) {
            if (!TakoFeedbarEnabledEnterFromConfig.isEnterFromEnabled(feedParams?.mEventType)) return false
        }
        // Once the filters pass, the result is fixed here; the prefetch block below can only
        // return this same value and never changes it.
        val shouldShow = TakoFeedPolicy.isLandscapeVisible()
        val customizedInfo = BannerInfoUtils.getCustomizedInfo(viewModel)
        // Prefetching runs only for the new UI type and only when the cache's enabled value is
        // above zero.
        if (customizedInfo?.feedbarType == "ai_play_new_ui" && PrefetchedUrlCache.enabledFlag.value > 0) {
            // 每个 aid 只预取一次模版图片与背景图
            val aweme = viewModel.aweme ?: return shouldShow
            val aid = aweme.aid ?: return shouldShow
            val cache = PrefetchedUrlCache.cache
            // The aid is marked before any request starts, so repeat calls for the same aid skip
            // prefetching. A missing entry counts as not yet prefetched.
            if (cache.get(aid) != true) {
                cache.put(aid, true)
                val aiTemplates = BannerInfoUtils.getCustomizedInfo(viewModel)?.aiTemplates ?: emptyList()
                for (aiTemplate in aiTemplates) {
                    val shouldUseNewCover = AigcCreateUnifyConfig.isCreateUnifyEnabled()
                    // coverUrl is used only when the unify config is on and the URL is non-empty;
                    // otherwise templateCover is used. For example, with unify off, a template
                    // that has both URLs prefetches templateCover.
                    val cover = aiTemplate.coverUrl?.takeIf { shouldUseNewCover && it.isNotEmpty() } ?: aiTemplate.templateCover
                    if (cover != null) {
                        ImagePrefetcher.prefetchUrl(cover, FragmentContextUtils.getFragmentContext(viewModel))
                    }
                }
                // Only the first template's assets are prefetched, and only when the unify config
                // is on.
                if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) {
                    val firstTemplate = ListUtils17.firstElement(aiTemplates)
                    firstTemplate?.assets?.forEach { asset ->
                        ImagePrefetcher.prefetchUrl(asset.url, FragmentContextUtils.getFragmentContext(viewModel))
                    }
                }
                val darkUrl = BannerInfoUtils.getCustomizedInfo(viewModel)?.backgroundDark
                val lightUrl = BannerInfoUtils.getCustomizedInfo(viewModel)?.backgroundLight
                // Each background is prefetched on its own, so a missing dark URL does not stop
                // the light one.
                if (darkUrl != null) {
                    ImagePrefetcher.prefetchUrl(darkUrl, FragmentContextUtils.getFragmentContext(viewModel))
                }
                if (lightUrl != null) {
                    ImagePrefetcher.prefetchUrl(lightUrl, FragmentContextUtils.getFragmentContext(viewModel))
                }
            }
        }
        return shouldShow
    }

    /**
     * 上报点击埋点，并按首个模版的 imgCnt 决定后续流程
     */
    fun showTemplateDialog(onResult: (List<String>) -> Unit) {
        val customizedInfo = BannerInfoUtils.getCustomizedInfo(viewModel)
        // Only the "ai_play" type reports the click here; the new UI type reports inside
        // openTemplateRoute. If buildExitParams returns null, the report carries no extra map.
        if (customizedInfo?.feedbarType == "ai_play") {
            val exitParams = BannerExitParamsBuilder.buildExitParams(viewModel)?.let { base ->
                base.toMutableMap().apply {
                    BannerInfoUtils.getCustomizedInfo(viewModel)?.qrecJsonInfo?.let { put("qrec_json_info", it) }
                }
            }
            reportEntranceClick(exitParams)
        }

        val firstTemplate = BannerInfoUtils.getCustomizedInfo(viewModel)
            ?.aiTemplates?.let { ListUtils17.firstElement(it) }
        val imgCnt = firstTemplate?.imgCnt
        // The dialog path needs a first template that is not a placeholder and has an imgCnt above
        // zero. For example, imgCnt 0 or null skips the dialog and enters with no URLs.
        if (imgCnt != null && imgCnt > 0 && firstTemplate != null && !firstTemplate.isPlaceholder) {
            // This re-reads the same first template's imgCnt, which the check above has already
            // shown to be positive; 1 is used only if the re-read finds nothing.
            val cnt = BannerInfoUtils.getCustomizedInfo(viewModel)?.aiTemplates?.let { ListUtils17.firstElement(it) }?.imgCnt ?: 1
            val act = ActivityStack2.currentHost()?.hostContext?.let { TuxDialogHelper.findActivity(it) }
            // With no resolvable activity the method returns without calling onResult, so nothing
            // is entered.
            if (act != null) {
                TakoServiceDelegate.showDialog(cnt, act) { urls -> onResult(urls) }
            }
            return
        }
        // Entering with null tells the enter action that no images were picked.
        checkPermissionAndEnter(null)
    }

    /**
     * 开关开启时做防抖：仅在 pending 时进入，并延迟 1500ms 投递 EnterDebounceTask
     */
    fun checkPermissionAndEnter(selectedUrls: List<String>?) {
        val action = { TakoFeedbarEnterAction.enter(viewModel, this, selectedUrls) }
        // With the flag on, a tap enters only while pending is true. Clearing pending before
        // posting EnterDebounceTask with a 1500 ms delay on the shared handler makes further taps
        // do nothing until pending is set true again. With the flag off, every tap enters.
        if (SettingHolderY2.flag.value) {
            if (BottomBannerDebounce.pending) {
                BottomBannerDebounce.pending = false
                ViewUtils5.postDelayed(1500L, BottomBannerDebounce.handler, EnterDebounceTask)
                action.invoke()
            }
        } else {
            action.invoke()
        }
    }

    fun reportEntranceClick(extra: Map<String, Any>?) {
        val feedParams = FragmentContextUtils.getFeedParam(viewModel)
        val enterFrom = TakoServiceDelegate.resolveUrl(feedParams?.eventType ?: "")
        val customizedInfo = BannerInfoUtils.getCustomizedInfo(viewModel)
        // The feedbar type is mapped to the reported method. For example, "draw_create" gives
        // "click_bottom_bar_create", and a missing type with botInfo present gives
        // "click_bottom_bar_v2".
        val enterMethod = when (customizedInfo?.feedbarType) {
            "chat" -> "click_bottom_bar_v2"
            // 未下发 feedbarType 时按 botInfo 判断
            null -> if (customizedInfo?.botInfo != null) "click_bottom_bar_v2" else "click_bottom_bar"
            "draw_create" -> "click_bottom_bar_create"
            "ai_play" -> "bottom_bar_generate"
            "ai_play_new_ui" -> "bottom_bar_generate"
            else -> "click_bottom_bar"
        }
        val aweme = viewModel.aweme
        // Without an aid, the item id falls back to the search session id held by the current
        // session holder.
        val itemId = aweme?.aid ?: (getCurrent().getSessionHolder().sessionValue as SessionInfo4).searchSessionId
        // The reported group id is the aweme type rendered as a string, or null when there is no
        // aweme.
        val groupId = aweme?.awemeType?.toString()
        val wordId = customizedInfo?.wordId
        val imprId = customizedInfo?.imprId
        val query = customizedInfo?.query
        val recallInfo = customizedInfo?.recallInfo
        val searchIntent = customizedInfo?.searchIntent
        val takoIntent = customizedInfo?.takoIntent
        // Both banner fields fall back to the text "-1" when commonStruct or the field is missing.
        val hotword = viewModel.commonStruct?.customizedInfo ?: "-1"
        val bannerUiStruct = viewModel.commonStruct?.bannerUIStruct?.toString() ?: "-1"

        TikbotMobReporter.mobTikbotEntranceClick(
            enterFrom, enterMethod, itemId, groupId, wordId,
            imprId, query, recallInfo,
            searchIntent, takoIntent, null,
            hotword, bannerUiStruct, extra
        )
    }
}
