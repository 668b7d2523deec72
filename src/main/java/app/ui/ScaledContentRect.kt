/*
 * Pairs a selection rect with a scale factor, compares and hashes on both fields, and builds its
 * text form with a pooled builder.
 */
package app.ui

class ScaledContentRect(
    val rect: MediaSelectionEvent,
    val scaleFactor: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaledContentRect) return false
        if (rect != other.rect) return false
        // Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // floatToIntBits in hashCode.
        return java.lang.Float.compare(scaleFactor, other.scaleFactor) == 0
    }

    override fun hashCode(): Int = rect.hashCode() * 31 + java.lang.Float.floatToIntBits(scaleFactor)

    // pooled builder: obtain() hands one out, release() returns its text and gives it back
    override fun toString(): String = StringBuilderPool.release(
        StringBuilderPool.obtain()
            .append("ContentRect(rect=")
            .append(rect.toString())
            .append(", scale=")
            .append(scaleFactor)
            .append(')')
    )
}
