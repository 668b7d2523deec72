/*
 * Holds process-wide mutable entry state for the Tako page in a singleton: the restore mode, page
 * state, current session, the last recorded entry and per-key handled and pending flags. The
 * helper methods read restoreMode and enterInfo to decide whether an entry carries content,
 * restores the last answer or auto-sends. They also check whether its start time falls in
 * configured windows after the last recorded entry. updateEnterInfo replaces enterInfo, so later
 * window checks and needsAutoSend measure against the most recent call. Results therefore depend
 * on restoreMode and enterInfo at call time.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

object TakoEnterState {

    /**
     * Starts as NEW, so isNewMode is true until something assigns another mode.
     * TakoEnterPolicy.hasCarriedContent reads this through isNewMode.
     */
    var restoreMode: TakoRestoreMode = TakoRestoreMode.NEW

    var pageState: TakoPageState = TakoPageState.NEW

    var currentSession: TakoEnterKeyParams? = null

    /** Whether the current entry uses new-mode behavior. */
    val isNewMode: Boolean
        get() = restoreMode == TakoRestoreMode.NEW

    val isKeepLastMode: Boolean
        get() = restoreMode == TakoRestoreMode.KEEP_LAST_STATE

    /**
     * Any other method, including null, gives false.
     */
    fun isBottomEntryMethod(enterMethod: String?): Boolean =
        enterMethod == "click_bottom_bar" ||
        enterMethod == "click_bottom_bar_v2" ||
        enterMethod == "click_comment_related_word" ||
        enterMethod == "click_icon"

    var enterInfo: TakoExitInfo = TakoExitInfo()

    var enterKey: String = ""

    /**
     * Keyed by enterKey. updateEnterInfo only ever writes true here, and a missing key reads as
     * false.
     */
    val handledEnterMap: HashMap<String, Boolean> = HashMap()

    /**
     * Read by updateEnterInfo to fill isPending, where a missing key counts as false.
     */
    val pendingEnterMap: HashMap<String, Boolean> = HashMap()

    /**
     * Returns null when nothing is carried and there is no auto-send text; otherwise it returns 1
     * in new mode and 0 in any other mode. Unlike TakoEnterPolicy.hasCarriedContent, it ignores
     * inputContent, auto-send image paths and interactGuideData. Null params give null.
     */
    fun resolveNewFlag(enterParams: TakoEnterParams?): Int? {
        if (!StringParser.isNotEmpty(enterParams?.autoSendMsgContent) &&
            enterParams?.carriedPlaceholders?.isNotEmpty() != true &&
            !StringParser.isNotEmpty(enterParams?.carriedSendAnswerContent) &&
            enterParams?.carriedSendAnswerVideo?.isNotEmpty() != true &&
            enterParams?.carriedBingList?.isNotEmpty() != true &&
            enterParams?.carriedImageList?.isNotEmpty() != true &&
            enterParams?.carriedSugList?.isNotEmpty() != true &&
            enterParams?.carriedReferenceList?.isNotEmpty() != true &&
            enterParams?.nimbleParams == null
        ) {
            return null
        }
        return if (isNewMode) 1 else 0
    }

    /**
     * Elapsed time is this entry's start minus the last recorded enterTime. A missing start time
     * counts as 0. Example: enterTime 1000, start 1300 and a setting of 500 give 300 < 500, so the
     * result is true.
     */
    fun isWithinStartWindow(enterParams: TakoEnterParams): Boolean {
        val startTime = enterParams.enterStartTime ?: 0L
        val elapsed = startTime - enterInfo.enterTime
        val minWindow = OptEntryLiveTimeConfig.setting.value.toLong()
        return elapsed < minWindow
    }

    /**
     * The range is half-open, from the live setting inclusive to the old setting exclusive. With
     * 500 and 2000, an elapsed time of 300 gives false, 500 gives true and 2000 gives false.
     */
    fun isWithinEnterRange(enterParams: TakoEnterParams): Boolean {
        val startTime = enterParams.enterStartTime ?: 0L
        val elapsed = startTime - enterInfo.enterTime
        val minWindow = OptEntryLiveTimeConfig.setting.value.toLong()
        val maxWindow = OptEntryOldTimeConfig.setting.value.toLong()
        return elapsed < maxWindow && minWindow <= elapsed
    }

    /**
     * In new mode it returns false when anything other than a lone sug list is carried, and true
     * otherwise. In other modes carried content does not matter, and only the last recorded entry
     * decides.
     */
    fun needsAutoSend(enterParams: TakoEnterParams): Boolean {
        val hasCarriedContent =
            enterParams.carriedPlaceholders?.isNotEmpty() == true ||
            StringParser.isNotEmpty(enterParams.carriedSendAnswerContent) ||
            enterParams.carriedSendAnswerVideo?.isNotEmpty() == true ||
            enterParams.carriedBingList?.isNotEmpty() == true ||
            enterParams.carriedImageList?.isNotEmpty() == true ||
            enterParams.carriedSugList?.isNotEmpty() == true ||
            enterParams.carriedReferenceList?.isNotEmpty() == true ||
            enterParams.nimbleParams != null
        if (hasCarriedContent) {
            // Only a sug list is carried
            val onlySugCarried = enterParams.carriedPlaceholders.isNullOrEmpty() &&
                enterParams.carriedSendAnswerContent.isNullOrEmpty() &&
                enterParams.carriedSendAnswerVideo.isNullOrEmpty() &&
                enterParams.carriedBingList.isNullOrEmpty() &&
                enterParams.carriedImageList.isNullOrEmpty() &&
                !enterParams.carriedSugList.isNullOrEmpty() &&
                enterParams.carriedReferenceList.isNullOrEmpty() &&
                enterParams.autoSendMsgContent.isNullOrEmpty() &&
                enterParams.nimbleParams == null
            // The lone-sug case also requires empty auto-send text, which the carried check above
            // does not look at.
            if (!onlySugCarried && isNewMode) return false
        }

        if (isNewMode) return true

        val savedLocation = enterInfo.lastMessageLocation
        val payload = savedLocation?.payload
        // True only when the saved payload is a ServerSugItem whose sug is marked as a middle-page
        // sug. A null location or payload gives false.
        val isMiddlePageSug = payload is ServerSugItem && payload.sug?.isMiddlePageSug == true
        return isMiddlePageSug ||
            (enterInfo.isMiddlePage && enterParams.enterFrom == "notification_page_tikbot")
    }

    /**
     * The result is decided by restoreMode alone choosing the branch. The carried-content checks
     * apply only in new mode and the READ_LAST_ANSWER mode.
     */
    fun shouldRestoreAnswer(enterParams: TakoEnterParams): Boolean {
        return when {
            isNewMode -> {
                val hasCarriedContent = enterParams.carriedPlaceholders?.isNotEmpty() == true ||
                    StringParser.isNotEmpty(enterParams.carriedSendAnswerContent) ||
                    enterParams.carriedSendAnswerVideo?.isNotEmpty() == true ||
                    enterParams.carriedBingList?.isNotEmpty() == true ||
                    enterParams.carriedImageList?.isNotEmpty() == true ||
                    enterParams.carriedSugList?.isNotEmpty() == true ||
                    enterParams.carriedReferenceList?.isNotEmpty() == true ||
                    enterParams.nimbleParams != null
                // With nothing carried, any input text, auto-send text or the multi-conversation
                // keyboard setting is enough. With content carried, the setting must be on and the
                // carried content must be only a sug list.
                if (!hasCarriedContent) {
                    enterParams.inputContent?.isNotEmpty() == true ||
                        enterParams.autoSendMsgContent?.isNotEmpty() == true ||
                        MultiConversationKeyboardConfig.isEnabled()
                } else {
                    // Only a sug list is carried
                    MultiConversationKeyboardConfig.isEnabled() &&
                        enterParams.carriedPlaceholders.isNullOrEmpty() &&
                        enterParams.carriedSendAnswerContent.isNullOrEmpty() &&
                        enterParams.carriedSendAnswerVideo.isNullOrEmpty() &&
                        enterParams.carriedBingList.isNullOrEmpty() &&
                        enterParams.carriedImageList.isNullOrEmpty() &&
                        !enterParams.carriedSugList.isNullOrEmpty() &&
                        enterParams.carriedReferenceList.isNullOrEmpty() &&
                        enterParams.autoSendMsgContent.isNullOrEmpty() &&
                        enterParams.nimbleParams == null
                }
            }
            // Restores only when the last recorded entry came from word input on the keyboard.
            isKeepLastMode -> enterInfo.inputSource == TakoInputSource.WORD_INPUT_KEYBOARD
            restoreMode == TakoRestoreMode.READ_LAST_ANSWER -> {
                // Only a sug list is carried
                val onlySugCarried = enterParams.carriedPlaceholders.isNullOrEmpty() &&
                    enterParams.carriedSendAnswerContent.isNullOrEmpty() &&
                    enterParams.carriedSendAnswerVideo.isNullOrEmpty() &&
                    enterParams.carriedBingList.isNullOrEmpty() &&
                    enterParams.carriedImageList.isNullOrEmpty() &&
                    !enterParams.carriedSugList.isNullOrEmpty() &&
                    enterParams.carriedReferenceList.isNullOrEmpty() &&
                    enterParams.autoSendMsgContent.isNullOrEmpty() &&
                    enterParams.nimbleParams == null
                onlySugCarried && MultiConversationKeyboardConfig.isEnabled()
            }
            // Depends only on the keyboard setting; every other mode restores.
            restoreMode == TakoRestoreMode.READ_LAST_ANSWER_5_60 ->
                MultiConversationKeyboardConfig.isEnabled()
            else -> true
        }
    }

    fun updateEnterInfo(
        enterKey: String,
        enterCount: Int,
        inputSource: TakoInputSource?,
        inputContent: String?,
        inputImageList: List<String>?,
        inputImageScene: String?,
        isAddTextFromVoice: Boolean?,
        skillLabelAllData: TakoSkillLabelAllData?,
        smartSearchInfo: TakoSubModeItem?,
        lastMessageLocation: TakoMessageLocation?,
        aibotReferenceAskInfo: TakoReferenceAskInfo?,
        aibotEditAskInfo: TakoEditAskInfo?,
        multiConversationInfo: SubConversationConfig?,
        isMiddlePage: Boolean
    ) {
        // Marks this key as handled when there is input text or hasItems reports images. The flag
        // then stays set for later entries with the same key.
        if (StringParser.isNotEmpty(inputContent) || inputImageList.hasItems()) {
            StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                    .append("inputContent: ").append(inputContent)
                    .append(", inputImageList: ").append(inputImageList)
            )
            handledEnterMap[enterKey] = true
        }

        // isHandled is read after the write above, so a key marked by an earlier call stays
        // handled even when this entry has no input. enterTime becomes the base for the window
        // checks. The image list is copied into a new ArrayList, and a null input source becomes
        // DEFAULT.
        enterInfo = TakoExitInfo(
            enterKey = enterKey,
            enterTime = System.currentTimeMillis(),
            enterCount = enterCount,
            inputSource = inputSource ?: TakoInputSource.DEFAULT,
            isAddTextFromVoice = isAddTextFromVoice,
            inputContent = inputContent,
            inputImageList = inputImageList?.let { ArrayList(it) },
            inputImageScene = inputImageScene,
            skillLabelAllData = skillLabelAllData,
            smartSearchInfo = smartSearchInfo,
            lastMessageLocation = lastMessageLocation,
            aibotReferenceAskInfo = aibotReferenceAskInfo,
            aibotEditAskInfo = aibotEditAskInfo,
            multiConversationInfo = multiConversationInfo,
            isHandled = handledEnterMap[enterKey] ?: false,
            isPending = pendingEnterMap[enterKey] ?: false,
            isMiddlePage = isMiddlePage
        )
    }
}
