/*
 * Wraps a compile result as a successful StickerTaskResult.
 */
package app.ui

data class Success(
    val result: Photo2StickerCompileResult,
) : StickerTaskResult
