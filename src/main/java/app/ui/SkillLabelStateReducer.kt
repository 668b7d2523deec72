/*
 * Reduces the skill label state when a label is chosen: it reports the exit of the previous timed
 * mode, records the new mode's source, template and start time on the view model, then builds a
 * fresh state.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel.TakoInputSkillLabelViewModel
import com.ss.android.ugc.aweme.tako.router.model.TakoTemplateInfo

/**
 * Builds the new skill label state from the previous one and records the mode timing on the view model.
 */
class SkillLabelStateReducer(
    val trigger: SkillLabelType,
    val viewModel: TakoInputSkillLabelViewModel,
    val currentModeSource: String?,
    val template: TakoTemplateInfo?,
    val skillLabelData: SkillLabelData,
    val targetStdSize: Int?,
    val styleName: String?,
) : LambdaBase(1), Function1<Any?, Any> {

    override fun invoke(state: Any?): Any {
        val s = state as TakoInputSkillLabelState
        val prevLabel = s.selectedLabelData.label
        if (prevLabel != SkillLabelType.NONE) {
            if (viewModel.startTime > 0) {
                viewModel.reportModeExit()
            }
        }
        viewModel.currentModeSource = currentModeSource
        viewModel.currentTemplate = template
        // Zero means no timed mode, which keeps a later switch from reporting an exit.
        viewModel.startTime = if (trigger != SkillLabelType.NONE) System.currentTimeMillis() else 0
        // Sub-skills are restored by matching size and style name; with no match each is null.
        val restoredRatio = skillLabelData.standardRatio.firstOrNull { it.stdSize == targetStdSize }
        val restoredStyle = skillLabelData.styleList.firstOrNull { it.nameStarling == styleName }
        return TakoInputSkillLabelState(
            selectedLabelData = skillLabelData,
            selectedRatioSubSkill = restoredRatio,
            selectedStyleSubSkill = restoredStyle,
        )
    }
}
