/*
 * Callbacks that a handle drag host receives from the sticker selection code.
 * createHandleDragState calls onBeginDrag with the start and action callbacks. updateHandleOffset
 * calls onOffset with the handle rect only while that drag state is current.
 */
package app.ui

import kotlin.jvm.internal.AwS234S0300000_23
import kotlin.jvm.internal.AwS585S0100000_23

@StrategyMarker
interface StickerGestureCallbacks {
    fun onStart()
    fun onBeginDrag(
        cursorPosition: CursorPosition,
        toolbarState: TextToolbarState,
        onStart: AwS234S0300000_23,
        onAction: AwS585S0100000_23
    )
    fun onDragEnd()
    fun onSelectRange(start: CursorPosition, end: CursorPosition)
    fun onResize(
        cursorPosition: CursorPosition,
        mapping: TextOffsetMapping,
        layoutLines: LayoutLines,
        onValueChange: AwS585S0100000_23,
        rects: FloatRect,
        resizeDirection: FloatRect
    )
    fun onCancel()
    fun onOffset(rect: FloatRect)
    fun onReset()
}
