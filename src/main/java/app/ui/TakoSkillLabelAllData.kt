/*
 * Bundles the selected skill label, its sub-skills, the current mode source and template, and a
 * hint into one value, carrying the same three selection fields as TakoInputSkillLabelState plus
 * mode details.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio
import com.ss.android.ugc.aweme.tako.router.model.TakoTemplateInfo

data class TakoSkillLabelAllData(
    /** 当前选中标签 */
    val selectedLabelData: SkillLabelData = SkillLabelData(label = SkillLabelType.NONE),
    /** 当前子技能的比例 */
    var selectedRatioSubSkill: TakoStandardRatio? = null,
    /** 当前子技能的风格 */
    var selectedStyleSubSkill: ConvertStyleItem? = null,

    /** 当前模式 */
    val currentModeSource: String? = null,
    /** 当前模版 */
    val currentTemplate: TakoTemplateInfo? = null,

    val hintSkillFromDescriptions: String? = null,
) {
    /**
     * The text lists every field in declaration order, null ones included.
     */
    override fun toString() = "TakoSkillLabelAllData(selectedLabelData=$selectedLabelData, selectedRatioSubSkill=$selectedRatioSubSkill, selectedStyleSubSkill=$selectedStyleSubSkill, currentModeSource=$currentModeSource, currentTemplate=$currentTemplate, hintSkillFromDescriptions=$hintSkillFromDescriptions)"
}
