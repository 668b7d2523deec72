/*
 * Title row model for a step. Two rows count as the same content only when both the step and its
 * index are equal.
 */
package app.ui

internal data class StepTitleData(val playbookStep: PlaybookStep, val stepIndex: Int) :
    PlaybookComparable<Any> {
    override fun isInstance(other: Any) = other is StepTitleData
    override fun isSameContent(other: Any): Boolean {
        if (other !is StepTitleData) return false
        return other.playbookStep == playbookStep && other.stepIndex == stepIndex
    }
}
