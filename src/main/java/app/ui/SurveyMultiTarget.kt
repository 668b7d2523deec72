/*
 * SurveyTargetHolder recording a first-level star or text, its option key and the chosen secondary
 * positions, kept as a duplicate-free set.
 */
package app.ui

data class SurveyMultiTarget(
        val firstLevelStarOrText: String,
        val firstLevelOptionKey: String,
        val secondaryChosenPositionSet: Set<Int>
) : SurveyTargetHolder {
    override fun toString(): String =
            "SecondaryLevel(firstLevelStarOrText=$firstLevelStarOrText, firstLevelOptionKey=$firstLevelOptionKey, secondaryChosenPositionSet=$secondaryChosenPositionSet)"
}
