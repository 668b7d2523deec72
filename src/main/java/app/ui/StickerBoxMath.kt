/*
 * Geometry helpers for the sticker text selection: underlining a highlighted range, drawing the
 * selection path and placing a drag handle. Each maps packed source offsets to display indices
 * before it touches the layout. Handle placement works with a HandleDragState made by
 * createHandleDragState, which registers itself in the host's stateHolder. updateHandleOffset
 * reports a new handle rect only while that state is still the registered one.
 */
package app.ui

import kotlin.jvm.internal.AwS234S0300000_23
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.math.max
import kotlin.math.min

object StickerBoxMath {

    @JvmStatic
    fun highlightRange(
        packedOffsets: Long,
        textRange: StickerTextRange
    ): StickerTextRange {
        val startIndex = textRange.layout.toDisplayIndex(
            (packedOffsets shr 32).toInt()
        )
        val endIndex = textRange.layout.toDisplayIndex(
            PackedRange.offsetOf(packedOffsets)
        )

        // Ordering the two ends lets a backwards range still form a valid span, so start 8 and end
        // 3 underline 3 to 8.
        val minIndex = min(startIndex, endIndex)
        val maxIndex = max(startIndex, endIndex)

        val builder = AnnotatedTextBuilder(textRange.text)
        builder.addStyle(
            TextSpanStyle(decoration = TextDecoration.UNDERLINE),
            minIndex,
            maxIndex
        )

        val annotatedText = builder.toAnnotatedText()
        return StickerTextRange(annotatedText, textRange.layout)
    }

    @JvmStatic
    fun drawSelectionPath(
        drawScope: Canvas,
        selectionOffset: Long,
        mapping: TextOffsetMapping,
        geometry: LayoutLines,
        highlightPaint: DrawPaint
    ) {
        val startIndex = mapping.toDisplayIndex(
            PackedRange.startOf(selectionOffset)
        )
        val endIndex = mapping.toDisplayIndex(
            PackedRange.endOf(selectionOffset)
        )

        // A collapsed selection such as 4..4 has nothing to highlight, so no path is drawn.
        if (startIndex != endIndex) {
            val path = geometry.pathBetween(startIndex, endIndex)
            drawScope.drawPath(path, highlightPaint)
        }
    }

    @JvmStatic
    fun updateHandleOffset(
        cursorPosition: CursorPosition,
        config: StickerEditorConfig,
        geometry: LayoutLines,
        clickHandler: ClickHandler,
        dragState: HandleDragState,
        enabled: Boolean,
        mapping: TextOffsetMapping
    ) {
        if (!enabled) return

        val lastIndex = mapping.toDisplayIndex(
            PackedRange.endOf(cursorPosition.packed)
        )

        // The handle rect follows the character at the cursor end. At the end of the text it uses
        // the preceding character. For empty text, where the index is 0, it measures one line of
        // the style and builds a rect 1 wide whose height is the low 32 bits of the result.
        val fallbackRect = if (lastIndex < geometry.text.text.length) {
            geometry.lineAt(lastIndex)
        } else if (lastIndex != 0) {
            geometry.lineAt(lastIndex - 1)
        } else {
            val measured = SelectionCache.measure(
                config.style,
                config.density,
                config.fontResolver,
                SelectionCache.DEFAULT,
                1
            )
            FloatRect(0.0f, 0.0f, 1.0f, (measured and 0xFFFFFFFFL).toInt().toFloat())
        }

        // Points are passed as two floats packed into one long (x in the high half, y in the low half)
        val leftBits = fallbackRect.left.toRawBits().toLong()
        val fixedHandle = clickHandler.snapToHandle(
            (fallbackRect.top.toRawBits().toLong() and 0xFFFFFFFFL) or (leftBits shl 32)
        )

        val handleX = Float.fromBits((fixedHandle shr 32).toInt())
        val handleY = Float.fromBits((fixedHandle and 0xFFFFFFFFL).toInt())
        val packedOrigin = (handleX.toRawBits().toLong() shl 32) or
            (handleY.toRawBits().toLong() and 0xFFFFFFFFL)

        val width = fallbackRect.right - fallbackRect.left
        val height = fallbackRect.bottom - fallbackRect.top
        val widthBits = width.toRawBits().toLong()

        // The size is packed the same way as the point, with width in the high half and height in
        // the low half.
        val rect = RectFactory.fromPacked(
            packedOrigin,
            (height.toRawBits().toLong() and 0xFFFFFFFFL) or (widthBits shl 32)
        )

        // A state replaced by a later createHandleDragState call no longer matches the holder, so
        // its outdated callback is skipped.
        if (dragState.host.stateHolder.get() == dragState) {
            dragState.callback.onOffset(rect)
        }
    }

    @JvmStatic
    fun createHandleDragState(
        host: HandleDragHost,
        cursorPosition: CursorPosition,
        textState: StickerSelectionState,
        toolbarState: TextToolbarState,
        onValueChange: AwS585S0100000_23,
        onAction: AwS585S0100000_23
    ): HandleDragState {
        // The box goes to the start callback before the state exists. It is filled only after
        // onBeginDrag returns, so the callback can later reach the state built here.
        val boxRef = ValueBox<HandleDragState>()

        val onStart = AwS234S0300000_23(textState, onValueChange, boxRef, 34)

        host.callback.onBeginDrag(
            cursorPosition,
            toolbarState,
            onStart,
            onAction
        )

        val dragState = HandleDragState(host, host.callback)
        host.stateHolder.set(dragState)
        boxRef.element = dragState

        return dragState
    }
}
