/*
 * Describes one option row, viewType 0, of the second-level questionnaire page, holding its rank,
 * its text, whether it is selected and a click callback that receives that text.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoQuestionnaireText

/**
 * 调研卡片二阶段页面的选项 Item
 *
 */
public data class TakoSecondLevelQuestionnaireOptionItem(
    val rank: Int,
    val content: TakoQuestionnaireText,
    val isSelected: Boolean,
    val onClick: (TakoQuestionnaireText) -> Unit,
) : QuestionnaireBaseItem(0) {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        // Adds a selection check on top of the base contents check.
        return super.areContentsTheSame(other) && other is TakoSecondLevelQuestionnaireOptionItem && other.isSelected == this.isSelected
    }

    /**
     * Besides the base check, which requires full data-class equality and the same viewType, the
     * rank and the English text of the content must match.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return super.areItemTheSame(other) &&
                other is TakoSecondLevelQuestionnaireOptionItem &&
                other.content.enText == this.content.enText &&
                other.rank == this.rank
    }
}
