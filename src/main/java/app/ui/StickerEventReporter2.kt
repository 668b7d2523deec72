/*
 * Turns sticker panel callbacks into analytics events. Every method builds a parameter bundle from
 * the host scene's edit model with createShootPageParams, adds shared creation fields and usually
 * media counts, then logs it under a fixed event name through the service-located event logger.
 * onSubmit suppresses repeat shows through host.responseKeys, a set held by the host, so
 * deduplication lasts as long as that set does. reportStickerClick also looks up a sub tab name
 * from the collection category repository's current LiveData value.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerEventReporter2(
    val host: EditStickerPanelScene
) : PanelActionListener2 {

    /**
     * Logs edit_sticker_show at most once per sticker key. The key check and insertion happen
     * before any params are built, so a repeated call costs only a set lookup.
     */
    override fun onSubmit(
        isSearch: Boolean,
        isHistory: Boolean,
        isTabSearch: Boolean,
        keyword: String?,
        tabKey: String?,
        isIntl: Boolean,
        diyPropId: String?,
        propId: String?,
        effectId: String?,
        index: Int,
        effects: List<Effect>,
        source: String?,
        isFromSubTab: Boolean
    ) {
        // Skip stickers that were already reported
        if (diyPropId.isNotNullOrEmpty()) {
            // DIY stickers are keyed by the decimal string of diyPropId's hashCode, so a hashCode
            // of 12345 is stored as "12345" in the same set used for prop and effect ids.
            val key = diyPropId.hashCode().toString()
            // A key already present returns before logging; otherwise the key is recorded first,
            // so a later call for the same sticker is dropped.
            if (host.responseKeys.contains(key)) return else host.responseKeys.add(key)
        } else {
            // propId wins when it is non-empty; otherwise effectId is used as is, null included.
            val key = if (propId.isNotNullOrEmpty()) propId else effectId
            if (host.responseKeys.contains(key)) return else host.responseKeys.add(key)
        }

        // Text creations take their content type from PublishEditHelper3, and all others read it
        // from the avet parameter. The other report methods repeat this choice, except onDismiss.
        val contentType = if (PublishEditHelper3.isTextCreation(host.editModel()))
            PublishEditHelper3.getContentTypeStr(host.editModel())
        else
            host.editModel().getAvetParameter().getContentType()

        val logger = ServiceLocator30.getInstance().eventLogger()
        val params = EditModelUtils.createShootPageParams(host.editModel())
        params.putString("creation_id", host.editModel().creationId)
        params.putString("enter_from", "video_edit_page")
        // An explicit source overrides the host's click source.
        params.putString("enter_method", source ?: host.clickSource)
        params.putString("shoot_way", host.editModel().mShootWay)
        params.putString("content_source", host.editModel().getAvetParameter().getContentSource())
        params.putString("content_type", contentType)
        // putInt takes the value first and the key second, the reverse of putString.
        params.putInt(EditModelUtils.getVideoSourceType(host.editModel()), "is_multi_content")
        params.putInt(host.editModel().previewInfo.previewVideoLength, "creation_duration")
        params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(host.editModel()))
        // Flags are sent as 1 or 0.
        params.putInt(if (isHistory) 1 else 0, "is_recent")
        params.putInt(if (isSearch) 1 else 0, "is_search_result")
        params.putInt(if (isTabSearch) 1 else 0, "is_search_trending")
        params.putInt(if (isIntl) 1 else 0, "is_interactive")
        params.putInt(if (diyPropId.isNotNullOrEmpty()) 1 else 0, "is_custom")
        params.putString("prop_id", propId)
        params.putString("resource_id", effectId)
        params.putInt(index, "position")
        params.putString("panel_sticker_type", StickerEventParams.resolveInteractionType(tabKey, effects))
        params.putInt(if (isFromSubTab) 1 else 0, "is_subpage_entrance")
        params.putString("panel_sticker_subtype", StickerEventParams.resolveStickerSubtype(effects))

        // getMediaCounts returns a pair, destructured as the video count and then the photo count.
        val (videoCount, photoCount) = PublishEventUtils.getMediaCounts(host.editModel())
        params.putInt(videoCount, "video_cnt")
        params.putInt(photoCount, "pic_cnt")

        // Keyword and tab keys are left out entirely when null rather than sent empty.
        if (keyword != null) params.putString("search_keyword", keyword)
        if (tabKey != null) params.putString("tab_category", tabKey)

        // Common params are attached after every field is set, with true as in the click event;
        // the search, cancel and select events pass false.
        host.attachCommonParams(host.editModel(), params, true)
        logger.logEventMap("edit_sticker_show", params.params)
    }

    /**
     * Logs edit_sticker_click on every call with no deduplication, and adds subtab_name when the
     * clicked sticker's category can be found.
     */
    override fun reportStickerClick(
        isSearch: Boolean,
        isHistory: Boolean,
        isTabSearch: Boolean,
        keyword: String?,
        tabKey: String?,
        isIntl: Boolean,
        diyPropId: String?,
        propId: String?,
        effectId: String?,
        index: Int,
        effects: List<Effect>,
        source: String?,
        isFromSubTab: Boolean
    ) {
        // Stays empty unless a category match is found, and only a non-empty value is sent.
        var subTabName = ""

        // Find the category that contains the clicked sticker
        if (host.needsRefresh &&
            StickerEventParams.resolveStickerSubtype(effects) != "emoji" &&
            StickerEventParams.resolveStickerSubtype(effects) != "giphy") {

            // The lookup runs only when the host needs refresh and the sticker subtype is neither
            // emoji nor giphy. Reading the lazy value creates the creative API if needed, and a
            // null repo, LiveData or value leaves subTabName empty.
            val repo = host.creativeApiLazy.value.collectionCategoryRepo
            repo?.getCategoryLiveData()?.value?.let { categories ->
                for (pair in categories) {
                    // Categories are matched by comparing propId, not effectId, against effect_id.
                    // When two categories hold the prop, the first in list order wins because of
                    // the break below.
                    if (pair.first.total_effects.any { it.effect_id == propId }) {
                        // pair.first carries the category; the second element is not consulted
                        // here.
                        subTabName = pair.first.name
                        break
                    }
                }
            }
        }

        val contentType = if (PublishEditHelper3.isTextCreation(host.editModel()))
            PublishEditHelper3.getContentTypeStr(host.editModel())
        else
            host.editModel().getAvetParameter().getContentType()

        val logger = ServiceLocator30.getInstance().eventLogger()
        val params = EditModelUtils.createShootPageParams(host.editModel())
        params.putString("creation_id", host.editModel().creationId)
        params.putString("enter_from", "video_edit_page")
        params.putString("enter_method", source ?: host.clickSource)
        params.putString("shoot_way", host.editModel().mShootWay)
        params.putString("content_source", host.editModel().getAvetParameter().getContentSource())
        params.putString("content_type", contentType)
        params.putInt(EditModelUtils.getVideoSourceType(host.editModel()), "is_multi_content")
        params.putInt(host.editModel().previewInfo.previewVideoLength, "creation_duration")
        params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(host.editModel()))
        params.putInt(if (isHistory) 1 else 0, "is_recent")
        params.putInt(if (isSearch) 1 else 0, "is_search_result")
        params.putInt(if (isTabSearch) 1 else 0, "is_search_trending")
        params.putInt(if (isIntl) 1 else 0, "is_interactive")
        params.putInt(if (diyPropId.isNotNullOrEmpty()) 1 else 0, "is_custom")
        params.putString("prop_id", propId)
        params.putString("resource_id", effectId)
        params.putInt(index, "position")
        params.putString("panel_sticker_type", StickerEventParams.resolveInteractionType(tabKey, effects))
        params.putString("panel_sticker_subtype", StickerEventParams.resolveStickerSubtype(effects))
        params.putInt(if (isFromSubTab) 1 else 0, "is_subpage_entrance")
        // The click event always marks is_editor_pro as 0.
        params.putInt(0, "is_editor_pro")

        val (videoCount, photoCount) = PublishEventUtils.getMediaCounts(host.editModel())
        params.putInt(videoCount, "video_cnt")
        params.putInt(photoCount, "pic_cnt")

        if (keyword != null) params.putString("search_keyword", keyword)
        if (subTabName.isNotNullOrEmpty()) params.putString("subtab_name", subTabName)
        if (tabKey != null) params.putString("tab_category", tabKey)

        host.attachCommonParams(host.editModel(), params, true)
        logger.logEventMap("edit_sticker_click", params.params)
    }

    /**
     * Logs sticker_search_exit with the search totals. attachCommonParams runs with false before
     * the search fields, so those three are written after the common ones.
     */
    override fun reportStickerSearchExit(
        totalSearchCount: Int,
        submitCount: Int,
        keyword: String?
    ) {
        val contentType = if (PublishEditHelper3.isTextCreation(host.editModel()))
            PublishEditHelper3.getContentTypeStr(host.editModel())
        else
            host.editModel().getAvetParameter().getContentType()

        val logger = ServiceLocator30.getInstance().eventLogger()
        val params = EditModelUtils.createShootPageParams(host.editModel())
        params.putString("creation_id", host.editModel().creationId)
        params.putString("enter_from", "video_edit_page")
        params.putString("shoot_way", host.editModel().mShootWay)
        params.putString("content_source", host.editModel().getAvetParameter().getContentSource())
        params.putString("content_type", contentType)
        params.putInt(EditModelUtils.getVideoSourceType(host.editModel()), "is_multi_content")
        params.putInt(host.editModel().previewInfo.previewVideoLength, "creation_duration")
        params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(host.editModel()))

        val (videoCount, photoCount) = PublishEventUtils.getMediaCounts(host.editModel())
        params.putInt(videoCount, "video_cnt")
        params.putInt(photoCount, "pic_cnt")

        host.attachCommonParams(host.editModel(), params, false)
        // Unlike in the show and click events, keyword is passed through even when null.
        params.putString("search_keyword", keyword)
        // result_cnt carries totalSearchCount and search_cnt carries submitCount.
        params.putInt(totalSearchCount, "result_cnt")
        params.putInt(submitCount, "search_cnt")
        logger.logEventMap("sticker_search_exit", params.params)
    }

    /**
     * Logs sticker_search_result with the number of results for keyword, built the same way as the
     * search exit event.
     */
    override fun reportStickerSearchResult(resultCount: Int, keyword: String?) {
        val contentType = if (PublishEditHelper3.isTextCreation(host.editModel()))
            PublishEditHelper3.getContentTypeStr(host.editModel())
        else
            host.editModel().getAvetParameter().getContentType()

        val logger = ServiceLocator30.getInstance().eventLogger()
        val params = EditModelUtils.createShootPageParams(host.editModel())
        params.putString("creation_id", host.editModel().creationId)
        params.putString("enter_from", "video_edit_page")
        params.putString("shoot_way", host.editModel().mShootWay)
        params.putString("content_source", host.editModel().getAvetParameter().getContentSource())
        params.putString("content_type", contentType)
        params.putInt(EditModelUtils.getVideoSourceType(host.editModel()), "is_multi_content")
        params.putInt(host.editModel().previewInfo.previewVideoLength, "creation_duration")
        params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(host.editModel()))

        val (videoCount, photoCount) = PublishEventUtils.getMediaCounts(host.editModel())
        params.putInt(videoCount, "video_cnt")
        params.putInt(photoCount, "pic_cnt")

        host.attachCommonParams(host.editModel(), params, false)
        params.putString("search_keyword", keyword)
        params.putInt(resultCount, "result_cnt")
        logger.logEventMap("sticker_search_result", params.params)
    }

    /**
     * Logs delete_diy_prop with only the shared creation fields and media counts.
     */
    override fun onCancel() {
        val contentType = if (PublishEditHelper3.isTextCreation(host.editModel()))
            PublishEditHelper3.getContentTypeStr(host.editModel())
        else
            host.editModel().getAvetParameter().getContentType()

        val logger = ServiceLocator30.getInstance().eventLogger()
        val params = EditModelUtils.createShootPageParams(host.editModel())
        params.putString("creation_id", host.editModel().creationId)
        params.putString("enter_from", "video_edit_page")
        params.putString("shoot_way", host.editModel().mShootWay)
        params.putString("content_source", host.editModel().getAvetParameter().getContentSource())
        params.putString("content_type", contentType)
        params.putInt(EditModelUtils.getVideoSourceType(host.editModel()), "is_multi_content")
        params.putInt(host.editModel().previewInfo.previewVideoLength, "creation_duration")
        params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(host.editModel()))

        val (videoCount, photoCount) = PublishEventUtils.getMediaCounts(host.editModel())
        params.putInt(videoCount, "video_cnt")
        params.putInt(photoCount, "pic_cnt")

        host.attachCommonParams(host.editModel(), params, false)
        logger.logEventMap("delete_diy_prop", params.params)
    }

    /**
     * Logs click_diy_prop_entrance, setting is_your_stickers from isMine and adding tab_category
     * only when tabKey is non-null.
     */
    override fun onSelect(tabKey: String?, isMine: Boolean) {
        val contentType = if (PublishEditHelper3.isTextCreation(host.editModel()))
            PublishEditHelper3.getContentTypeStr(host.editModel())
        else
            host.editModel().getAvetParameter().getContentType()

        val logger = ServiceLocator30.getInstance().eventLogger()
        val params = EditModelUtils.createShootPageParams(host.editModel())
        params.putString("creation_id", host.editModel().creationId)
        params.putString("enter_from", "video_edit_page")
        params.putString("shoot_way", host.editModel().mShootWay)
        params.putString("content_source", host.editModel().getAvetParameter().getContentSource())
        params.putString("content_type", contentType)
        params.putInt(EditModelUtils.getVideoSourceType(host.editModel()), "is_multi_content")
        params.putInt(host.editModel().previewInfo.previewVideoLength, "creation_duration")
        params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(host.editModel()))
        params.putInt(if (isMine) 1 else 0, "is_your_stickers")

        val (videoCount, photoCount) = PublishEventUtils.getMediaCounts(host.editModel())
        params.putInt(videoCount, "video_cnt")
        params.putInt(photoCount, "pic_cnt")

        if (tabKey != null) params.putString("tab_category", tabKey)

        host.attachCommonParams(host.editModel(), params, false)
        logger.logEventMap("click_diy_prop_entrance", params.params)
    }

    /**
     * Logs click_bottom_sticker_tab with a smaller bundle than the other events. Content type
     * always comes from getContentTypeStr, only pic_cnt is sent from the media counts,
     * attachCommonParams is not called, and subtab_name is written even when null.
     */
    override fun onDismiss(subTabName: String?) {
        val contentType = PublishEditHelper3.getContentTypeStr(host.editModel())
        val (videoCount, photoCount) = PublishEventUtils.getMediaCounts(host.editModel())

        val logger = ServiceLocator30.getInstance().eventLogger()
        val params = EditModelUtils.createShootPageParams(host.editModel())
        params.putString("creation_id", host.editModel().creationId)
        params.putString("enter_from", "video_edit_page")
        params.putInt(photoCount, "pic_cnt")
        params.putString("shoot_way", host.editModel().mShootWay)
        params.putString("content_source", host.editModel().getAvetParameter().getContentSource())
        params.putString("content_type", contentType)
        params.putString("subtab_name", subTabName)
        logger.logEventMap("click_bottom_sticker_tab", params.params)
    }
}
