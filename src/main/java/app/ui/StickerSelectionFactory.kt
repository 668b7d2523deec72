/*
 * Builds the sticker selection modifier. It bundles the editor state, tap handler, cursor,
 * read-only and seek flags, offset mapping, handle cache and value-change callback into a
 * SelectionModifierNode, then composes that node onto the given modifier.
 */
package app.ui

import kotlin.jvm.internal.AwS585S0100000_23

object StickerSelectionFactory {

    @JvmStatic
    fun createSelection(
        modifier: ModifierCompanion,
        editorState: StickerEditorState,
        tapHandler: TapHandler,
        cursorPosition: CursorPosition,
        onValueChange: AwS585S0100000_23,
        readOnly: Boolean,
        allowSeek: Boolean,
        mapping: TextOffsetMapping,
        handleCache: SelectionHandleCache,
        flags: Int,
    ): Modifier {
        val node = SelectionModifierNode(
            editorState,
            tapHandler,
            cursorPosition,
            readOnly,
            allowSeek,
            mapping,
            handleCache,
            onValueChange,
            flags
        )
        return ComposedModifier.composed(modifier, node)
    }
}
