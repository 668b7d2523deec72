/*
 * View state of the skill label input, rebuilt by SkillLabelStateReducer on each selection; the
 * sub-skill fields are var, so they can change without a copy.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio

/** 初始状态：选中无标签、无子技能 */
data class TakoInputSkillLabelState(
    val selectedLabelData: SkillLabelData = SkillLabelData(label = SkillLabelType.NONE),
    var selectedRatioSubSkill: TakoStandardRatio? = null,
    var selectedStyleSubSkill: ConvertStyleItem? = null,
) : ViewState {
    override fun toString() = "TakoInputSkillLabelState(selectedLabelData=$selectedLabelData, selectedRatioSubSkill=$selectedRatioSubSkill, selectedStyleSubSkill=$selectedStyleSubSkill)"
}
