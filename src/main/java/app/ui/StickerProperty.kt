/*
 * Sticker transform defaults: position (0, 0), scale (1, 1), and rotation from the shared
 * DefaultValues5 double.
 */
package app.ui

data class StickerProperty(
    val position: FloatListValue = FloatListValue(
        ListUtils16.toList(
            arrayOf(0f, 0f)
        )
    ),
    val scale: FloatListValue = FloatListValue(
        ListUtils16.toList(
            arrayOf(1f, 1f)
        )
    ),
    val rotation: ZeroDoubleValue = DefaultValues5.defaultDouble
)
