/*
 * Describes one sub-mode entry with labels, icon resources, click, bind and exposure callbacks and
 * AI-image extras. It implements DiffItem2 so that two lists of entries can be compared. Identity
 * rests on id alone, content on id plus isSelected, and no change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyle
import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionAIImageItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

data class TakoSubModeItem(
    val id: Int,
    val name: String,
    val icon: Int? = null,
    val darkIcon: String? = null,
    val lightIcon: String? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val inputHint: String?,
    val mode: String,
    val logId: String? = null,
    val onClick: ((TakoSubModeItem) -> Unit)?,
    val onBind: ((TakoSubModeItem) -> Unit)? = null,
    val isSelected: Boolean = false,
    val showSelectedState: Boolean = true,
    val actionBarSug: TakoSug? = null,
    val subType: String? = null,
    val extraForAIImage: NewActionAIImageItem? = null,
    var hasShowAnimation: Boolean = false,
    val iconLottieLight: Int? = null,
    val iconLottieDark: Int? = null,
    val messageToSend: String? = null,
    val canShowAnimation: Boolean? = false,
    // 切换风格
    val convertStyle: ConvertStyle? = null,
    // 是否启用 SkillLabel
    val enableSkillLabel: Boolean = false,
    // 标准比例列表
    val standardRatio: List<TakoStandardRatio>? = null,
    // 子技能list
    val subSkills: List<Int>? = null,
    val skillNameText: String? = null,
    val skillDescription: String? = null,
    val skillDefaultPrompt: String? = null,
    val onExposureCallback: ((TakoSubModeItem) -> Unit)? = null,
): DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // A non-TakoSubModeItem argument gives null, which never equals the Int id, so the result
        // is false.
        return (other as? TakoSubModeItem)?.id == id
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Other fields are ignored. Two items with id 3 that differ only in name still match,
        // while id 3 selected versus id 3 unselected do not.
        return areItemTheSame(other) && (other as? TakoSubModeItem)?.isSelected == isSelected
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        // Null means no partial-update payload is offered.
        return null
    }
}
