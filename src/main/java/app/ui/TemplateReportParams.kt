/*
 * Copies template-related fields from creative and edit models into an EventParams7 bundle
 * supplied by the caller, for tracking events. Each method writes into that bundle and returns
 * nothing, so several methods can fill one bundle. Both the dispatch method and the UGC method may
 * write tt_template_type and shoot_way. Each method stops early without writing when its source
 * data is missing. The dispatch method also depends on the event name and two switches.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.UgcTemplateData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 模板模块埋点参数拼装工具。
 * 负责将 CreativeModel / VideoPublishEditModel 中不同维度的模板数据
 * （分发参数 / 搜索参数 / UGC 模板信息 / 模板拍摄）映射为 EventParams7 中的键值对。
 */
object TemplateReportParams {
    const val DEFAULT_CODE = 0

    /**
     * 将模板分发类型参数追加到参数包中。
     */
    fun addTemplateDispatchParams(
        eventParams: EventParams7,
        creativeModel: CreativeModel?,
        editModel: VideoPublishEditModel?,
        eventName: String
    ) {
        // Without a creative model nothing is written.
        val editTemplateModel = creativeModel ?: return

        // 处理 AB 模板分发数据
        if (TemplateAnchorTypeSelector.isEnabled()) {
            val templateAnchor = editTemplateModel.templateAnchorData
            val dispatchFlag = TemplateDispatchSetting.flagValue.value
            // template_dispatch_type needs both the dispatch flag and an edit model. It is written
            // only for publish, save_draft and click_save_local_on_edit_page. For any other event
            // name it is skipped, but the anchor fields below may still be written.
            if (dispatchFlag && editModel != null) {
                // 仅本地保存、发布和保存草稿事件上报分发类型
                val shouldReportDispatchTemplate: Boolean
                if (eventName == "click_save_local_on_edit_page" || eventName == "publish") {
                    shouldReportDispatchTemplate = true
                } else {
                    shouldReportDispatchTemplate = eventName == "save_draft"
                }
                if (shouldReportDispatchTemplate) {
                    // When the resolver returns null, putString is still called, with a null type
                    // name.
                    val dispatchType = TemplateDispatchResolver.resolve(editModel)
                    val typeName = dispatchType?.typeName
                    eventParams.putString("template_dispatch_type", typeName)
                }
            }
            // The anchor fields are reported only for posts that follow from a template anchor.
            // This return ends the method, and any dispatch type already written stays in the
            // bundle.
            if (!templateAnchor.isFollowPublishFromAnchor) return
            // 特效不是来自模板分发锚点时，才将 shoot_way 标记为模板锚点
            if (templateAnchor.isEffectFromTemplateDispatchAnchor != true) {
                eventParams.putString("shoot_way", "tt_template_anchor")
            }
            val effectType = templateAnchor.ttTemplateType
            eventParams.putString("tt_template_type", effectType)
            val followedDispatchType = templateAnchor.followedTemplateDispatchType
            eventParams.putString("followed_template_dispatch_type", followedDispatchType)
        }
    }

    /**
     * 将模板搜索相关参数追加到参数包中。
     *
     * 包含搜索关键字、搜索ID、搜索公共排名、搜索类型、搜索地点、
     * 搜索入口方式、快速搜索标识、搜索词位置等字段。
     */
    fun addTemplateSearchParams(
        creativeModel: CreativeModel,
        eventParams: EventParams7
    ) {
        // Without a search model no search keys are written. Otherwise all nine string keys and
        // both numeric keys are written, whatever their values.
        val templateTabSearchModel = creativeModel.mvModel.templateTabSearchModel ?: return
        eventParams.putString("template_search_enter_from", templateTabSearchModel.templateSearchEnterFrom)
        eventParams.putString("creator_search_info", templateTabSearchModel.creatorSearchInfo)
        eventParams.putString("search_keyword", templateTabSearchModel.searchKeyword)
        eventParams.putString("search_id", templateTabSearchModel.searchId)
        eventParams.putString("search_type", templateTabSearchModel.searchType)
        eventParams.putString("search_result_id", templateTabSearchModel.searchResultId)
        eventParams.putString("search_universal_rank", templateTabSearchModel.searchUniversalRank)
        eventParams.putString("create_tab_search_location", templateTabSearchModel.createTabSearchLocation)
        eventParams.putString("tab_search_enter_method", templateTabSearchModel.tabSearchEnterMethod)
        // putInt and putLong take the value first and the key second, the reverse order of
        // putString.
        eventParams.putInt(templateTabSearchModel.isQuickSearch, "is_quick_search")
        eventParams.putLong(templateTabSearchModel.wordsPosition, "words_position")
    }

    /**
     * 将 UGC（pUGC/UGC）模板信息追加到参数包中。
     *
     * 包含模板类型、模板ID、模板组ID、模板推薦理由、模板PIN类型等字段。
     */
    fun addUgcTemplateParams(
        eventParams: EventParams7,
        ugcTemplateData: UgcTemplateData?,
        eventName: String?
    ) {
        // Missing UGC data or missing MDP recommendation info skips the whole method, even the
        // template id that lives on ugcTemplateData itself.
        val mdpRecommendTemplateInfo = ugcTemplateData?.mdpRecommendTemplateInfo ?: return

        // An anchor pUGC flag selects PUGC_TEMPLATE and anything else selects UGC_TEMPLATE.
        // TemplateTypeMapper2 then gives the reported name.
        val templateType: TemplateType = if (ugcTemplateData.isPUgcTemplateFromAnchor) {
            TemplateType.PUGC_TEMPLATE
        } else {
            TemplateType.UGC_TEMPLATE
        }
        val typeName = TemplateTypeMapper2.toName(templateType)
        eventParams.putString("tt_template_type", typeName)
        eventParams.putString("tt_template_id", ugcTemplateData.ugcTemplateId)
        eventParams.putString("tt_template_group_id", mdpRecommendTemplateInfo.ttTemplateGroupId)
        eventParams.putString("template_rec_reason", mdpRecommendTemplateInfo.templateRecommendReason)
        eventParams.putLong(mdpRecommendTemplateInfo.ttTemplatePinType, "tt_template_pin_type")

        // 除 MDP 广场外，其他位置不需要额外上报 shoot_way
        if (eventName == "mdp_square") {
            eventParams.putString("shoot_way", eventName)
        }
    }

    /**
     * 根据编辑状态和入口参数设置是否从模板拍摄。
     * 仅当模板数据中有 slot 信息时，才判断是否是"从模板拍摄"。
     */
    fun addTemplateShootParams(
        videoPublishEditModel: VideoPublishEditModel,
        eventParams: EventParams7
    ) {
        // An empty slot list leaves the bundle untouched. With any slot present,
        // is_from_template_shoot is always written.
        val slots = videoPublishEditModel.creativeModel.templateData.cameraSlotModel.templateSlots
        if (!slots.isEmpty()) {
            val creativeModel = videoPublishEditModel.creativeModel
            val templateData = creativeModel?.templateData
            val cameraSlot = templateData?.cameraSlotModel
            // 若 creativeModel/templateData 为 null 或 isFromShotClick()==false --- 默认非从模板点击
            val isFromTemplateClick = if (creativeModel == null || templateData == null || cameraSlot == null) {
                false
            } else {
                cameraSlot.isFromShotClick()
            }
            // Example: slots present and isFromShotClick() true give "1". A false result, or any
            // null link in the chain, gives "0".
            val trueFalseStr = if (isFromTemplateClick == true) "1" else "0"
            eventParams.putString("is_from_template_shoot", trueFalseStr)
        }
    }
}
