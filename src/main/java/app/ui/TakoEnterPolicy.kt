/*
 * Picks the card type the Tako page opens as, based on the entry parameters. resolveCardType runs
 * a fixed order of checks: configuration gates first, then the entry method, then the entry
 * source, and the first match wins. hasCarriedContent tells whether the entry brings content
 * along, and it steers the first and third gate checks. Its result also depends on
 * TakoEnterState.isNewMode at call time.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

object TakoEnterPolicy {

    /**
     * Order matters. For example, if the onboarding style is enabled and nothing is carried, the
     * result is PINNED_MESSAGE even when every later gate is on. Under "general_search_tikbot",
     * "click_icon" gives FULL_SCREEN_VIEW even when the setting is 1.
     */
    fun resolveCardType(enterParams: TakoEnterParams?): TakoCardType {
        // Null params become empty strings, so they match no method or source. Unless a gate
        // decides first, they end in the else branch as FULL_SCREEN_VIEW.
        val method = enterParams?.enterMethod.orEmpty()
        val enterFrom = enterParams?.enterFrom.orEmpty()

        if (OnboardingStyleConfig.isStyleEnabled() &&
            !hasCarriedContent(enterParams)) {
            return TakoCardType.PINNED_MESSAGE
        }

        // When the dialog TOS gate is on, the pinned TOS gate alone chooses between pinned and
        // dialog, and no later check runs.
        if (TakoDialogTosGate.setting.value) {
            if (TakoPinnedTosGate.setting.value) return TakoCardType.PINNED_MESSAGE
            return TakoCardType.DIALOG_WITH_TOS
        }

        if (TakoFullScreenGate.setting.value) {
            // Full screen needs both no carried content and screenType "full_screen". Anything
            // else under this gate is pinned.
            if (!hasCarriedContent(enterParams) && enterParams?.screenType == "full_screen") return TakoCardType.FULL_SCREEN_VIEW
            return TakoCardType.PINNED_MESSAGE
        }

        // These entry methods, plus the "push_tikbot" source, always pin regardless of the
        // per-source settings below.
        if (method == "click_bottom_bar" ||
            method == "click_smart_search_info_card" ||
            method == "click_smart_search_recommend_card" ||
            method == "click_smart_search_bar" ||
            method == "click_screenshot_popup" ||
            isShareOrMessageMethod(method) ||
            enterFrom == "push_tikbot" ||
            method == "click_comment_related_word"
        ) {
            return TakoCardType.PINNED_MESSAGE
        }

        // A setting value of 1 keeps the pinned message for these entries
        return when (enterFrom) {
            "homepage_hot_tikbot" ->
                if (TakoHomepageTikbotGate.setting.value.toInt() == 1) TakoCardType.PINNED_MESSAGE
                else TakoCardType.FULL_SCREEN_VIEW
            "notification_page_tikbot" ->
                if (TakoNotificationTikbotGate.setting.value.toInt() == 1) TakoCardType.PINNED_MESSAGE
                else TakoCardType.FULL_SCREEN_VIEW
            "general_search_tikbot" ->
                if (TakoGeneralSearchTikbotGate.setting.value.toInt() == 1 && method != "click_icon") TakoCardType.PINNED_MESSAGE
                else TakoCardType.FULL_SCREEN_VIEW
            "search_sug_tikbot" ->
                TakoCardType.PINNED_MESSAGE
            "search_blankpage_tikbot" ->
                TakoCardType.PINNED_MESSAGE
            else ->
                TakoCardType.FULL_SCREEN_VIEW
        }
    }

    fun isShareOrMessageMethod(method: String): Boolean =
        method == "click_share_toast" || method == "click_message_button"

    /**
     * Null params give false without calling resolveCardType, even though resolveCardType would
     * accept null.
     */
    fun isPinnedMessage(enterParams: TakoEnterParams?): Boolean =
        enterParams != null && resolveCardType(enterParams) == TakoCardType.PINNED_MESSAGE

    /**
     * An empty list, or one holding only empty strings, gives false.
     */
    fun hasNonEmptyItem(list: List<String>): Boolean =
        list.any { it.isNotEmpty() }

    /**
     * The branch chosen decides which text fields count. With valid draw-create info that has
     * images, only inputContent counts. The same holds when carried state is enabled and the mode
     * is not new. Otherwise auto-send text, auto-send image paths or input text count.
     */
    fun hasCarriedContent(enterParams: TakoEnterParams?): Boolean {
        val hasTextContent = if (enterParams?.carriedFeedbarDrawCreateInfo?.valid == true &&
            !enterParams?.carriedFeedbarDrawCreateInfo?.imageUrls.isNullOrEmpty()) {
            StringParser.isNotEmpty(enterParams?.inputContent)
        } else if (CarriedStateConfig.isEnabled() && !TakoEnterState.isNewMode) {
            StringParser.isNotEmpty(enterParams?.inputContent)
        } else {
            StringParser.isNotEmpty(enterParams?.autoSendMsgContent) ||
                enterParams?.autoSendImagePathList?.let { hasNonEmptyItem(it) } == true ||
                StringParser.isNotEmpty(enterParams?.inputContent)
        }
        // Any single carried field makes the result true, whatever the text check found. Null
        // params give false.
        return hasTextContent ||
            enterParams?.carriedPlaceholders?.isNotEmpty() == true ||
            StringParser.isNotEmpty(enterParams?.carriedSendAnswerContent) ||
            enterParams?.carriedSendAnswerVideo?.isNotEmpty() == true ||
            enterParams?.carriedBingList?.isNotEmpty() == true ||
            enterParams?.carriedImageList?.isNotEmpty() == true ||
            enterParams?.carriedSugList?.isNotEmpty() == true ||
            enterParams?.carriedReferenceList?.isNotEmpty() == true ||
            enterParams?.nimbleParams != null ||
            enterParams?.interactGuideData?.attachedLandingPage != null
    }
}
