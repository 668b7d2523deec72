/*
 * Wraps one rectangle as an outline whose bounds are that rectangle. equals and hashCode both
 * depend only on roundRect, so instances with equal rectangles compare equal.
 */
package app.ui

class RoundRectOutline(val roundRect: FloatRect2) : ShapeOutline() {
    override val bounds: FloatRect2
        get() = roundRect

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRectOutline) return false

        if (roundRect != other.roundRect) return false

        return true
    }

    override fun hashCode(): Int {
        return roundRect.hashCode()
    }
}
