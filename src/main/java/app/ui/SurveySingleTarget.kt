/*
 * SurveyTargetHolder holding only a single first-level star or text value.
 */
package app.ui

data class SurveySingleTarget(
        val starOrText: String
) : SurveyTargetHolder {
    override fun toString(): String =
            "FirstLevel(starOrText=$starOrText)"
}
