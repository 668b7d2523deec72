/*
 * Turns studio actions into analytics events. Each report method fills a fresh EventParams with
 * the entry source, its required fields and whichever optional fields are non-null. It then passes
 * the params to EventLogger.trackEventAll under its own fixed event name. The methods share no
 * state and can be called in any order. Three helpers at the end derive report values from element
 * and UI state objects.
 */
package app.ui

object StickerTracker {

    /**
     * 定位：添加元素成功。
     *
     * @param element 元素类型。
     * @param elementProvider 元素提供方式。
     * @param actionPage 操作页面。
     * @param elementPosition 元素位置（可选）。
     * @param elementId 元素ID（可选）。
     * @param isNewUser 是否新用户。
     */
    fun reportAddElementSuccess(
        enterFrom: EnterFrom,
        isNewUser: Boolean,
        element: ContentType,
        elementProvider: PromptSource,
        actionPage:ActionPage,
        elementPosition: Int?,
        elementId: String?
    ) {
        // Required fields are always written; element_id and element_position are added only when
        // non-null, so a missing value leaves the key out rather than sending null.
        val event = EventParams().apply {
            setEnterFrom(enterFrom)
            putSanitized("element", element.param)
            // Booleans travel as 1 or 0, so isNewUser = true gives is_new_user = 1; note that
            // putInt takes the value before the key.
            putInt(if (isNewUser) 1 else 0, "is_new_user")
            putSanitized("element_provider", elementProvider.param)
            putSanitized("action_page", actionPage.param)
            // The free-form id goes through putString, while the enum-backed values above use
            // putSanitized.
            elementId?.let { putString("element_id", it) }
            elementPosition?.let { putInt(it, "element_position") }
        }
        EventLogger.trackEventAll("imagine_studio_add_element_success", event.params)
    }
    /**
     * 定位：创作面板点击事件上报。
     *
     * @param element 元素类型（可选）。
     * @param elementProvider 元素提供方式（可选）。
     * @param elementPosition 元素位置（可选）。
     * @param elementId 元素ID（可选）。
     * @param actionType 点击动作类型。
     * @param isNewUser 是否新用户。
     * @param chatType 聊天类型（可选）。
     * @param selectedId 选择的ID（可选）。
     * @param availableIdCnt 可选ID数量（可选）。
     * @param selectedIdCnt 已选ID数量（可选）。
     * @param defaultId 默认选中ID（可选）。
     * @param hasGenerationHistory 是否有生成历史。
     */
    fun reportClickCreationPanel(
        enterFrom: EnterFrom,
        isNewUser: Boolean,
        actionType: Action,
        hasGenerationHistory: Boolean,
        element: ContentType?,
        elementProvider: PromptSource?,
        elementPosition: Int?,
        elementId: String?,
        chatType: String?,
        selectedId: String?,
        availableIdCnt: Int?,
        selectedIdCnt: Int?,
        defaultId: String?
    ) {
        // Here element and element_provider are optional, written with putString and only when
        // non-null, unlike the reports where they are required and use putSanitized.
        val event = EventParams().apply {
            setEnterFrom(enterFrom)
            putSanitized("action_type", actionType.param)
            putInt(if (isNewUser) 1 else 0, "is_new_user")
            element?.let { putString("element", it.param) }
            elementProvider?.let { putString("element_provider", it.param) }
            elementPosition?.let { putInt(it, "element_position") }


            elementId?.let { putString("element_id", it) }

            // has_generation_history is only ever sent as 1; false leaves the key absent instead
            // of sending 0, unlike is_new_user above.
            if (hasGenerationHistory) {
                putInt(1, "has_generation_history")
            }
            chatType?.let { putString("chat_type", it) }
            selectedId?.let { putString("selected_id", it) }
            // Only null is skipped, so a count of zero is still sent.
            availableIdCnt?.let { putInt(it, "available_id_cnt") }
            selectedIdCnt?.let { putInt(it, "selected_id_cnt") }
            defaultId?.let { putString("default_id", it) }
        }
        EventLogger.trackEventAll("imagine_studio_click_creation_panel", event.params)
    }

    /**
     * 定位：点击生成按钮。
     *
     * @param element 元素类型。
     * @param elementProvider 元素提供方式。
     * @param elementId 元素ID（可选）。
     * @param elementPosition 元素位置。
     * @param actionPage 操作页面。
     * @param chatType 聊天类型（可选）。
     * @param selectedId 选择的ID（可选）。
     * @param availableIdCnt 可选ID数量（可选）。
     * @param selectedIdCnt 已选ID数量（可选）。
     * @param defaultId 默认选中ID（可选）。
     * @param addedText 添加的文本（可选）。
     */
    fun reportClickGenerate(
        enterFrom: EnterFrom,

        isNewUser: Boolean,
        element: ContentType,
        elementProvider: PromptSource,
        actionPage: EntryPage,
        elementId: String?,

        elementPosition: Int?,
        chatType: String?,
        selectedId: String?,
        availableIdCnt: Int?,
        selectedIdCnt: Int?,
        defaultId: String?,
        addedText: String?
    ) {
        val event = EventParams().apply {
            setEnterFrom(enterFrom)
            putInt(if (isNewUser) 1 else 0, "is_new_user")
            putSanitized("element", element.param)
            putSanitized("element_provider", elementProvider.param)
            // element_position goes through putObject even when null, while every other nullable
            // field in this report is skipped when null.
            putObject(elementPosition, "element_position")
            putSanitized("action_page", actionPage.param)
            elementId?.let { putString("element_id", it) }
            chatType?.let { putString("chat_type", it) }
            selectedId?.let { putString("selected_id", it) }
            availableIdCnt?.let { putInt(it, "available_id_cnt") }
            selectedIdCnt?.let { putInt(it, "selected_id_cnt") }
            defaultId?.let { putString("default_id", it) }
            // added_text is passed on as given, with no trimming or length check in this method.
            addedText?.let { putString("added_text", it) }
        }
        EventLogger.trackEventAll("imagine_studio_click_generate", event.params)
    }

    /**
     * 定位：结果面板点击操作。
     *
     * @param enterFrom 进入位置。
     * @param enterMethod 进入方式。
     * @param isNewUser 是否新用户。
     * @param action 点击动作。
     * @param element 元素类型。
     * @param panelStatus 结果面板状态。
     * @param chatType 聊天类型（可选）。
     * @param selectedId 选择的ID（可选）。
     * @param elementId 元素ID（可选）。
     * @param stickerId 表情包ID。
     * @param stickerCount 表情包数量。
     * @param stickerListRank 表情包列表排序。
     * @param isSaAnimated 是否SA动画。
     */
    fun reportClickResultPanel(
        enterFrom: EnterFrom,
        enterMethod: ResultPanelEnterMethod,
        isNewUser: Boolean,
        element: ContentType,
        elementId: String?,
        panelStatus: PanelStatus,
        stickerCount: Int,
        stickerId: Long,
        stickerListRank: Int,
        isSaAnimated: Boolean,
        action: GenerateMoreAction,
        chatType: String?,
        selectedId: String?,

        ) {
        // Every field except element_id, chat_type and selected_id is required; stickerId is
        // written with putLong, the counts and rank with putInt, and isSaAnimated as 1 or 0.
        val event = EventParams().apply {
            setEnterFrom(enterFrom)
            putSanitized("enter_method", enterMethod.param)
            putInt(if (isNewUser) 1 else 0, "is_new_user")
            putSanitized("element", element.param)
            putSanitized("panel_status", panelStatus.param)
            putLong(stickerId, "sticker_id")
            putInt(stickerCount, "sticker_cnt")
            putInt(stickerListRank, "sticker_list_rank")
            putInt(if (isSaAnimated) 1 else 0, "is_sa_animated")
            elementId?.let { putString("element_id", it) }
            chatType?.let { putString("chat_type", it) }
            selectedId?.let { putString("selected_id", it) }
            // The click action is written after the optional fields under action_type, the same
            // key the other panel reports use.
            putSanitized("action_type", action.param)

        }
        EventLogger.trackEventAll("imagine_studio_click_result_panel", event.params)
    }

    /**
     * 定位：结果面板分享操作事件。
     *
     * @param actionType 分享动作类型。
     */
    fun reportClickSharePanel(
        enterFrom: EnterFrom,
        actionType: StoryShareType
    ) {
        val event = EventParams().apply {

            // This report and several below skip setEnterFrom and write enter_from themselves from
            // getEnterFrom(enterFrom).param.
            putSanitized("enter_from", getEnterFrom(enterFrom).param)
            putSanitized("action_type", actionType.param)
        }
        // Carries only the entry source and the share action, with no is_new_user or optional
        // fields.
        EventLogger.trackEventAll("imagine_studio_click_share_result_panel", event.params)
    }

    /**
     * 定位：升级图片面板操作事件。
     *
     * @param actionType 操作类型。
     */
    fun reportClickUpgradePanel(
        enterFrom: EnterFrom,
        actionType: UpgradeAction.Upgrade
    ) {
        // Same two-field shape as the share report: enter_from and action_type, nothing else.
        val event = EventParams().apply {
            putSanitized("enter_from", getEnterFrom(enterFrom).param)
            putSanitized("action_type", actionType.param)
        }
        EventLogger.trackEventAll("imagine_studio_click_upgrade_image_panel", event.params)
    }

    /**
     * 定位：创建Avatar面板事件。
     *
     * @param actionType 动作类型。
     * @param chatType 聊天类型（可选）。
     */
    fun reportCreateAvatarPanel(
        enterFrom: EnterFrom,
        actionType: CreateAvatarSource,
        chatType: String?
    ) {
        // chat_type is the only optional field and is omitted when null.
        val event = EventParams().apply {
            setEnterFrom(enterFrom)
            putSanitized("action_type", actionType.param)
            chatType?.let { putString("chat_type", it) }
        }
        EventLogger.trackEventAll("imagine_studio_create_avatar_panel", event.params)
    }

    /**
     * 定位：丢弃结果弹窗事件。
     *
     * @param element 元素类型。
     */
    fun reportDiscardResultsPopup(
        enterFrom: EnterFrom,
        element: ContentType,
        actionType: ReportSource
    ) {
        // All three fields are required, so this event always carries enter_from, element and
        // action_type.
        val event = EventParams().apply {
            putSanitized("enter_from", getEnterFrom(enterFrom).param)
            putSanitized("element", element.param)
            putSanitized("action_type", actionType.param)
        }
        EventLogger.trackEventAll("imagine_studio_discard_results_popup", event.params)
    }

    /**
     * 定位：表情包加载时长上报。
     *
     * @param position 表情包位置。
     * @param duration 加载时长。
     * @param isGenerateMore 是否为生成更多。
     */
    fun reportStickerLoadDuration(
        position: Int,
        duration: Long,
        isGenerateMore: Boolean,
        enterFrom: EnterFrom
    ) {
        // duration is passed to putLong without unit conversion; sticker_position and
        // is_generate_more use putInt, the flag as 1 or 0.
        val event = EventParams().apply {
            putSanitized("enter_from", getEnterFrom(enterFrom).param)
            putLong(duration, "duration")
            putInt(position, "sticker_position")
            putInt(if (isGenerateMore) 1 else 0, "is_generate_more")
        }
        // Its event name carries a ttsocial_ prefix that the other reports here lack.
        EventLogger.trackEventAll("ttsocial_imagine_studio_sticker_load_duration", event.params)
    }

    /**
     * 定位：展示需要Avatar的toast。
     */
    fun reportNeedAvatarToast(
        enterFrom: EnterFrom
    ) {
        // Carries only the entry source set by setEnterFrom; no other field is added.
        val event = EventParams().apply {
            setEnterFrom(enterFrom)
        }
        EventLogger.trackEventAll("imagine_studio_show_need_avatar_toast", event.params)
    }

    /**
     * Reports an error toast on the result panel; unlike the optional fields elsewhere, a null
     * errorDetail is still sent, as an empty error_detail value.
     */
    fun reportResultPanelErrorToast(
        enterFrom: EnterFrom,
        element: ContentType,
        errorType: AppendStickerAction,
        errorDetail: FavoriteFailReason?
    ) {
        val event = EventParams().apply {
            putSanitized("enter_from", getEnterFrom(enterFrom).param)
            putSanitized("element", element.param)
            putSanitized("error_type", errorType.param)
            putSanitized("error_detail", errorDetail?.param ?: "")
        }
        EventLogger.trackEventAll("imagine_studio_show_result_panel_error_toast", event.params)
    }

    /**
     * 定位：终止生成弹窗上报
     * @param actionType 动作类型
     */
    fun reportTerminateGenerationPopup(
        enterFrom: EnterFrom,
        actionType: TerminateAction,
        enterMethod: EnterMethodParam,
        isNewUser: Boolean,
        element: ContentType,
        elementId: String?
    ) {
        // action_type, enter_method and element are required; element_id is the only field dropped
        // when null.
        val event = EventParams().apply {
            setEnterFrom(enterFrom)
            putSanitized("action_type", actionType.param)
            putSanitized("enter_method", enterMethod.param)
            putSanitized("element", element.param)
            putInt(if (isNewUser) 1 else 0, "is_new_user")
            elementId?.let { putString("element_id", it) }
        }
        EventLogger.trackEventAll("imagine_studio_terminate_generation_popup", event.params)
    }

    /**
     * Only EmojiSelectElement yields text; every other element kind gives null, which callers must
     * handle.
     */
    fun extractEmojiText(element: AliveStatusData): String? {
        return when (element) {
            is EmojiSelectElement -> element.emoji.text
            else -> null
        }
    }

    /**
     * The when has no else branch, so it must name every subtype of AliveStatusData; a new subtype
     * stops this compiling until it is mapped. TextElement and HiddenTextElement both report TEXT.
     */
    fun mapElementType(element: AliveStatusData): ContentType {
        return when (element) {
            is EmojiSelectElement -> ContentType.EMOJI
            is OnlineImageElement -> ContentType.IMAGE
            is TextElement -> ContentType.TEXT
            is HiddenTextElement -> ContentType.TEXT
        }
    }

    /**
     * Only InProgressState yields MORE_GENERATING; UiStateLoading and every other state yield
     * COMPLETE, so the explicit loading branch gives the same result as else.
     */
    fun mapPanelStatus(state: SubmitLikeEmojiEvent.UiState): PanelStatus {
        return when (state) {
            is SubmitLikeEmojiEvent.UiState.InProgressState -> PanelStatus.MORE_GENERATING
            SubmitLikeEmojiEvent.UiState.UiStateLoading -> PanelStatus.COMPLETE
            else -> PanelStatus.COMPLETE
        }
    }
}
