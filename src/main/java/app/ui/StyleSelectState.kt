/*
 * Immutable panel state updated by copy, where every field defaults to hidden or unset and
 * toString prints a fixed label.
 */
package app.ui

data class StyleSelectState(
    val showPanel: Boolean = false,
    val initialStyleFromCache: EditorProAigcCreateStyle? = null,
    val selectedStyleEffectId: String? = null
) {
    override fun toString(): String =
        "EPAICreateStyleSelectState(showPanel=$showPanel, initialStyleFromCache=$initialStyleFromCache, " +
            "selectedStyleEffectId=$selectedStyleEffectId)"
}
