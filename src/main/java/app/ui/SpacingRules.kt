/*
 * Holds one SpacingRuleSet, built on first access through Kotlin's synchronized lazy.
 */
package app.ui

object SpacingRules {

    val SPACING_RULES by lazy {
        SpacingRuleSet()
    }

}
