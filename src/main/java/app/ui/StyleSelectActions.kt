/*
 * Pairs the style panel's hide and update callbacks, and toString prints a fixed label instead of
 * the class name.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt

data class StyleSelectActions(
    val hidePanel: () -> Unit,
    val updateStyle: (StylePrompt, String?, String, Int?) -> Unit
) {
    override fun toString(): String =
        "EPAICreateStyleSelectActions(hidePanel=$hidePanel, updateStyle=$updateStyle)"
}
