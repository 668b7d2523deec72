/*
 * Decides whether a shopping guide may be shown for the current video and, when it may, turns the
 * entrance config and the anchor context into display data that the view model publishes.
 * invokeSuspend first asks viewModel.canShowGuide, and a refusal is reported through
 * VideoGuideTracker.reportSkip and ends the call. Otherwise the config under
 * videoGuideInfo.diversionCfg.entranceRes is combined with AnchorParams into JSON strings, an
 * event map and mall parameters. These are packed into EcomVideoGuideConfig and emitted as
 * EcVideoGuideVM.ShowGuide. Both branches of ContextProvider.isEnabled() run the same steps, but
 * only the disabled branch catches and reports failures.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.DiversionEntranceResCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfg
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideVM
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the inputs of one guide request; triggerType is passed unchanged to the skip event, the
 * show event and eventParams.
 */
class ShowVideoGuideCoroutine(
    private val viewModel: EcVideoGuideVM,
    private val anchorParams: AnchorParams,
    private val videoGuideInfo: VideoGuideInfo,
    private val triggerType: String
) {
    /**
     * The argument is never read, and every path that finishes normally returns Unit; the Result
     * values built below are not returned.
     */
    fun invokeSuspend(result: Any?): Any? {
        // Opens a trace section that each normal exit closes with the same label, including the
        // two early returns on a refused check.
        TraceSection.begin("EcVideoGuideVM@7136.showVideoGuide\$1")
        var cfg: DiversionEntranceResCfg? = null
        if (ContextProvider.isEnabled()) {
            // canShowGuide returns a pair whose first item must be a Boolean; the second item is
            // read as a String reason only when the guide is refused.
            val guideCheck = viewModel.canShowGuide(anchorParams, videoGuideInfo)
            val canShow = guideCheck.first as Boolean
            if (!canShow) {
                // A refusal reports the reason and triggerType and sets no state, so the view
                // model keeps whatever state it already had.
                VideoGuideTracker.reportSkip(anchorParams, guideCheck.second as String, triggerType)
                TraceSection.end("EcVideoGuideVM@7136.showVideoGuide\$1")
                return Unit
            }
            // fromCache is set as soon as the check passes, before it is known whether the nested
            // config exists. If diversionCfg, entranceRes or config is null, the flag stays set,
            // nothing is shown and cfg stays null.
            videoGuideInfo.fromCache = true
            val diversionCfg = videoGuideInfo.diversionCfg
            if (diversionCfg != null) {
                val entranceRes = diversionCfg.entranceRes
                if (entranceRes != null) {
                    val config = entranceRes.config
                    if (config != null) {
                        // isNullOrEmpty makes an empty id fall back as well, so a lastClickPid of
                        // "" selects viewModel.defaultCategoryId as the lookup key.
                        val currentPid = if (!anchorParams.lastClickPid.isNullOrEmpty()) {
                            anchorParams.lastClickPid
                        } else {
                            viewModel.defaultCategoryId
                        }
                        val productCategoryInfo = config.productCategory?.get(currentPid)
                        val rawText = productCategoryInfo?.text ?: ""
                        // A missing map, a missing entry or a missing categoryId all yield "0",
                        // and the next two lines treat "0" as meaning no category.
                        val rawCategoryId = config.productCategory?.get(currentPid)?.categoryId ?: "0"
                        // Example: the entry {categoryId "12", text "Shoes"} gives realText
                        // "Shoes" and a guide text in which every occurrence of
                        // guideTextPlaceholder is replaced by "Shoes". An entry with categoryId
                        // "0" gives realText "" and uses its own text alone as the guide text. A
                        // real category with no guideText gives "".
                        val realText = if (rawCategoryId != "0") rawText else ""
                        val realGuideText = if (rawCategoryId != "0") {
                            config.guideText?.replace(viewModel.guideTextPlaceholder, rawText) ?: ""
                        } else {
                            rawText
                        }
                        // toMutableMap copies the map, so anchorParams.extraParams is left
                        // unchanged while the four keys below overwrite any same-named entries
                        // taken from it.
                        val mutableParams = anchorParams.extraParams.toMutableMap()
                        mutableParams["mall_out_source"] = viewModel.mallOutSource
                        mutableParams["mall_landing_page"] = config.mallLandingPage ?: viewModel.defaultLandingPage
                        mutableParams["mall_homepage_visited_type"] = HomepageVisitType.ROUTE_TO_SHOP.value
                        // material_id comes from daParams["group_id"] and is "" when daParams or
                        // the key is absent.
                        val materialId = config.daParams?.get("group_id") ?: ""
                        mutableParams["material_id"] = materialId
                        // Serialised once and reused both in eventParams and in
                        // EcomVideoGuideParamsForMall.
                        val mallExtraInfo = MapJsonUtils.toJson(mutableParams)
                        var mainContextJson = JSONObject().apply {
                            put("list_entrance", anchorParams.listEntrance ?: "")
                            // Null id lists become empty JSON arrays. listOfNotNull turns a null
                            // awemeId or sessionImpressionInfo into an empty array and a present
                            // one into a one-item array, so every key is always written.
                            put("context_video_product_ids", JSONArray(anchorParams.videoPids ?: emptyList()))
                            put("context_click_product_ids", JSONArray(anchorParams.clickPids ?: emptyList()))
                            put("context_video_ids", JSONArray(listOfNotNull(anchorParams.awemeId)))
                            put("context_text", realText)
                            put("context_category_id", rawCategoryId)
                            put("context_session_impression_info_list", JSONArray(listOfNotNull(anchorParams.sessionImpressionInfo)))
                        }
                        // The recommendation context is serialised to a string and stored as a
                        // string value inside divParams, so diversion_params carries JSON encoded
                        // twice.
                        var mainContextStr = JsonStringUtils.jsonToString(mainContextJson)
                        val divParams = JSONObject().apply {
                            put("diversion_params_for_rec", mainContextStr)
                        }
                        val divParamsStr = JsonStringUtils.jsonToString(divParams)
                        val extraParamsJson = JSONObject().apply {
                            // refresh_related_id falls back only on null. A lastClickPid of "" is
                            // kept as "" here even though the category lookup above switched to
                            // the default id, and with both ids null the value is "0".
                            put("from_group_id", anchorParams.awemeId ?: "")
                            put("refresh_related_id", anchorParams.lastClickPid ?: anchorParams.firstShowPid ?: "0")
                        }
                        val swanParams = JsonStringUtils.jsonToString(extraParamsJson)
                        // The key names and literal values in this map form the event payload
                        // passed to reportShow and carried inside the guide config, so renaming
                        // any of them changes what is tracked.
                        val eventParams = mutableMapOf<String, Any>().apply {
                            put("EVENT_ORIGIN_FEATURE", "TEMAI")
                            put("tab_name", config.buttonText ?: "")
                            put("enter_from", "homepage_hot")
                            put("mall_entrance", "fyp_ecom_video.shop_now_button.in_app")
                            put("direct_text", realGuideText)
                            put("source_page_type", "video")
                            put("mall_extra_info", mallExtraInfo)
                            put("diversion_params", divParamsStr)
                            put("is_from_pitaya", false)
                            put("trigger_type", triggerType)
                            // is_login is read when the map is built, as 1 or 0, from IUserService
                            // obtained through ServiceManager.
                            put("is_login", if (ServiceManager.get().getService(IUserService::class.java).isLogin()) 1 else 0)
                        }
                        var avatarUrl: ImageUrlModel? = null
                        var hasGuideImage = false
                        // hasGuideImage depends only on whether diversionCfg.guideImage is
                        // present. avatarUrl is filled from the author avatar only in that case,
                        // and it stays null when a guide image exists but userAvatar is null.
                        if (videoGuideInfo.diversionCfg?.guideImage != null) {
                            hasGuideImage = true
                            val userAvatar = anchorParams.userAvatar
                            if (userAvatar != null) {
                                avatarUrl = ImageUrlModel(userAvatar.uri, userAvatar.urlList)
                            } else {
                                avatarUrl = null
                            }
                        }
                        val reachSource = videoGuideInfo.diversionCfg
                        // The arguments are positional, so their order must match the constructor.
                        // The last one falls back to firstShowPid and then to "", not to "0" as
                        // refresh_related_id does.
                        val mallParams = EcomVideoGuideParamsForMall(
                            config.schema ?: "",
                            viewModel.mallSessionId,
                            mallExtraInfo,
                            divParamsStr,
                            swanParams,
                            reachSource?.reachCfg?.data ?: "",
                            hasGuideImage,
                            avatarUrl,
                            anchorParams.lastClickPid ?: anchorParams.firstShowPid ?: ""
                        )
                        // The reach config is passed through ReachCfg.copyOf rather than as the
                        // instance held by diversionCfg, and a missing daParams becomes a new
                        // empty mutable map.
                        val finalData = EcomVideoGuideConfig(
                            realGuideText,
                            config.buttonText ?: "",
                            config.scrollText ?: "",
                            eventParams,
                            mallParams,
                            reachSource?.reachCfg?.let { ReachCfg.copyOf(it) },
                            viewModel.currentGuideInfo?.thumbnail,
                            inCartFeedVideoGuideType = config.inCartFeedVideoGuideType,
                            daParams = config.daParams ?: mutableMapOf(),
                            videoAnchorProductList = config.videoAnchorProductList
                        )
                        // Marks the guide info, reports the show with the same eventParams and
                        // swanParams that go into finalData, and then publishes ShowGuide; cfg
                        // records that a config was used.
                        videoGuideInfo.dismissed = true
                        VideoGuideTracker.reportShow(anchorParams, eventParams, swanParams, triggerType)
                        viewModel.setState(EcVideoGuideVM.ShowGuide(finalData))
                        cfg = config
                    }
                }
            }
            // The Result is built but not kept. This branch has no try, so any exception thrown
            // above leaves the method.
            Result.success(cfg)
        } else {
            // Runs the same sequence as the enabled branch, wrapped so that failures are reported
            // instead of thrown.
            try {
                val guideCheck = viewModel.canShowGuide(anchorParams, videoGuideInfo)
                val canShow = guideCheck.first as Boolean
                if (!canShow) {
                    VideoGuideTracker.reportSkip(anchorParams, guideCheck.second as String, triggerType)
                    TraceSection.end("EcVideoGuideVM@7136.showVideoGuide\$1")
                    return Unit
                }
                videoGuideInfo.fromCache = true
                val diversionCfg = videoGuideInfo.diversionCfg
                if (diversionCfg != null) {
                    val entranceRes = diversionCfg.entranceRes
                    if (entranceRes != null) {
                        val config = entranceRes.config
                        if (config != null) {
                            // Both modes build identical payloads only while the key selection,
                            // the "0" defaults, the placeholder replacement and the JSON nesting
                            // here stay in step with the enabled branch.
                            val currentPid = if (!anchorParams.lastClickPid.isNullOrEmpty()) {
                                anchorParams.lastClickPid
                            } else {
                                viewModel.defaultCategoryId
                            }
                            val productCategoryInfo = config.productCategory?.get(currentPid)
                            val rawText = productCategoryInfo?.text ?: ""
                            val rawCategoryId = config.productCategory?.get(currentPid)?.categoryId ?: "0"
                            val realText = if (rawCategoryId != "0") rawText else ""
                            val realGuideText = if (rawCategoryId != "0") {
                                config.guideText?.replace(viewModel.guideTextPlaceholder, rawText) ?: ""
                            } else {
                                rawText
                            }
                            val mutableParams = anchorParams.extraParams.toMutableMap()
                            mutableParams["mall_out_source"] = viewModel.mallOutSource
                            mutableParams["mall_landing_page"] = config.mallLandingPage ?: viewModel.defaultLandingPage
                            mutableParams["mall_homepage_visited_type"] = HomepageVisitType.ROUTE_TO_SHOP.value
                            val materialId = config.daParams?.get("group_id") ?: ""
                            mutableParams["material_id"] = materialId
                            val mallExtraInfo = MapJsonUtils.toJson(mutableParams)
                            var mainContextJson = JSONObject().apply {
                                put("list_entrance", anchorParams.listEntrance ?: "")
                                put("context_video_product_ids", JSONArray(anchorParams.videoPids ?: emptyList()))
                                put("context_click_product_ids", JSONArray(anchorParams.clickPids ?: emptyList()))
                                put("context_video_ids", JSONArray(listOfNotNull(anchorParams.awemeId)))
                                put("context_text", realText)
                                put("context_category_id", rawCategoryId)
                                put("context_session_impression_info_list", JSONArray(listOfNotNull(anchorParams.sessionImpressionInfo)))
                            }
                            var mainContextStr = JsonStringUtils.jsonToString(mainContextJson)
                            val divParams = JSONObject().apply {
                                put("diversion_params_for_rec", mainContextStr)
                            }
                            val divParamsStr = JsonStringUtils.jsonToString(divParams)
                            val extraParamsJson = JSONObject().apply {
                                put("from_group_id", anchorParams.awemeId ?: "")
                                put("refresh_related_id", anchorParams.lastClickPid ?: anchorParams.firstShowPid ?: "0")
                            }
                            val swanParams = JsonStringUtils.jsonToString(extraParamsJson)
                            val eventParams = mutableMapOf<String, Any>().apply {
                                put("EVENT_ORIGIN_FEATURE", "TEMAI")
                                put("tab_name", config.buttonText ?: "")
                                put("enter_from", "homepage_hot")
                                put("mall_entrance", "fyp_ecom_video.shop_now_button.in_app")
                                put("direct_text", realGuideText)
                                put("source_page_type", "video")
                                put("mall_extra_info", mallExtraInfo)
                                put("diversion_params", divParamsStr)
                                put("is_from_pitaya", false)
                                put("trigger_type", triggerType)
                                put("is_login", if (ServiceManager.get().getService(IUserService::class.java).isLogin()) 1 else 0)
                            }
                            var avatarUrl: ImageUrlModel? = null
                            var hasGuideImage = false
                            if (videoGuideInfo.diversionCfg?.guideImage != null) {
                                hasGuideImage = true
                                val userAvatar = anchorParams.userAvatar
                                if (userAvatar != null) {
                                    avatarUrl = ImageUrlModel(userAvatar.uri, userAvatar.urlList)
                                } else {
                                    avatarUrl = null
                                }
                            }
                            val reachSource = videoGuideInfo.diversionCfg
                            val mallParams = EcomVideoGuideParamsForMall(
                                config.schema ?: "",
                                viewModel.mallSessionId,
                                mallExtraInfo,
                                divParamsStr,
                                swanParams,
                                reachSource?.reachCfg?.data ?: "",
                                hasGuideImage,
                                avatarUrl,
                                anchorParams.lastClickPid ?: anchorParams.firstShowPid ?: ""
                            )
                            val finalData = EcomVideoGuideConfig(
                                realGuideText,
                                config.buttonText ?: "",
                                config.scrollText ?: "",
                                eventParams,
                                mallParams,
                                reachSource?.reachCfg?.let { ReachCfg.copyOf(it) },
                                viewModel.currentGuideInfo?.thumbnail,
                                inCartFeedVideoGuideType = config.inCartFeedVideoGuideType,
                                daParams = config.daParams ?: mutableMapOf(),
                                videoAnchorProductList = config.videoAnchorProductList
                            )
                            // The ordering matches the enabled branch: the flag is set, then the
                            // show is reported, then the state is published.
                            videoGuideInfo.dismissed = true
                            VideoGuideTracker.reportShow(anchorParams, eventParams, swanParams, triggerType)
                            viewModel.setState(EcVideoGuideVM.ShowGuide(finalData))
                            cfg = config
                        }
                    }
                }
                // cfg is null here when diversionCfg, entranceRes or config was missing, and the
                // success value is discarded as in the other branch.
                Result.success(cfg)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any other error, including a failed cast on the check result, goes to
                // ErrorReporter and is wrapped in a failure, after which execution continues to
                // the closing trace call.
                ErrorReporter.report(e)
                Result.failure<DiversionEntranceResCfg?>(e)
            }
        }
        // Reached after a shown guide, a missing config or a caught error; the early returns close
        // the trace section themselves.
        TraceSection.end("EcVideoGuideVM@7136.showVideoGuide\$1")
        return Unit
    }
}
