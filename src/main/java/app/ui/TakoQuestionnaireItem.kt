/*
 * Holds a questionnaire and its message for a list row, matched by uuid and compared by three of
 * the questionnaire's fields.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoQuestionnaire

data class TakoQuestionnaireItem(
    val uuid: String,
    val questionnaire: TakoQuestionnaire?,
    val message: Message?
) : DiffItem {
    constructor() : this("", null, null)

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoQuestionnaireItem) {
            uuid == seu.uuid
        } else {
            seu == this
        }
    }

    /**
     * Neither message nor uuid is compared here. When both questionnaires are null, every field
     * read is null, so the check returns true.
     */
    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoQuestionnaireItem) {
            questionnaire?.id == seu.questionnaire?.id && questionnaire?.title == seu.questionnaire?.title && questionnaire?.type == seu.questionnaire?.type
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }
}
