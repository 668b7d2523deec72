/*
 * Holds a snapshot of page state taken on exit. It records the process, timing and message rank,
 * and what the input box held: source, text, images, skill label and mode. It also keeps the
 * reference or edit ask context, the last message location and conversation config, plus validity
 * and page flags.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig

/**
 * Every property has a default, so TakoExitInfo() builds an empty record whose isValid is false
 * and whose modeSource is an empty string.
 */
data class TakoExitInfo(
    val processId: String? = null,
    val exitTime: Long = 0,
    val messageRank: Int = 0,
    val inputStatus: TakoInputSource = TakoInputSource.DEFAULT,
    val isAddTextFromVoice: Boolean? = null,
    val inputContent: String? = null,
    val inputImageList: List<BaseImage>? = null,
    val inputImageScene: String? = null,
    val inputSkillLabel: TakoSkillLabelAllData? = null,
    val modeSource: String = "",
    val subModeItem: TakoSubModeItem? = null,
    val lastMessageLocation: TakoMessageLocation? = null,
    val referenceAskInfo: TakoReferenceAskInfo? = null,
    val editAskInfo: TakoEditAskInfo? = null,
    val lastConversationInfo: SubConversationConfig? = null,
    val isValid: Boolean = false,
    val switchedSubConversation: Boolean = false,
    val isMiddlePage: Boolean = false
) {
    /**
     * Log lines carry the label TakoExitInfoForDuplicateEntry rather than the class name, so
     * search logs by that text. Fields print in constructor order, and lists print through their
     * own toString.
     */
    override fun toString(): String {
        return "TakoExitInfoForDuplicateEntry(processId=$processId, " +
                "exitTime=$exitTime, " +
                "messageRank=$messageRank, " +
                "inputStatus=$inputStatus, " +
                "isAddTextFromVoice=$isAddTextFromVoice, " +
                "inputContent=$inputContent, " +
                "inputImageList=$inputImageList, " +
                "inputImageScene=$inputImageScene, " +
                "inputSkillLabel=$inputSkillLabel, " +
                "modeSource=$modeSource, " +
                "subModeItem=$subModeItem, " +
                "lastMessageLocation=$lastMessageLocation, " +
                "referenceAskInfo=$referenceAskInfo, " +
                "editAskInfo=$editAskInfo, " +
                "lastConversationInfo=$lastConversationInfo, " +
                "isValid=$isValid, " +
                "switchedSubConversation=$switchedSubConversation, " +
                "isMiddlePage=$isMiddlePage)"
    }
}
