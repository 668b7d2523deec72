/*
 * Each process call ignores its frame data, posts an AwS253S0300000_7 holding callback, editor,
 * strategy and tag 56 to the main handler, and returns 0.
 */
package app.ui

import kotlin.jvm.internal.AwS253S0300000_7

class StickerCompileListener(
    val callback: EditCallback,
    val editor: EditorState3,
    val strategy: StaticImageEditStrategy
) : PcmFrameProcessor {
    override fun process(data: ByteArray, offset: Int, size: Int, duration: Int, position: Float): Int {
        MainHandlerUtils.post(AwS253S0300000_7(callback, editor, strategy, 56))
        return 0
    }
}
