/*
 * TouchEvent2 variant that carries the X coordinate of a touch during scrolling, with value
 * equality on it.
 */
package app.ui;

public final class ScrollingTouch implements TouchEvent2 {
    public final float touchX;

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScrollingTouch)) return false;
        ScrollingTouch other = (ScrollingTouch) o;
        // Comparing with Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f,
        // which matches floatToIntBits in hashCode.
        return Float.compare(this.touchX, other.touchX) == 0;
    }

    public final int hashCode() {
        return 0 + Float.floatToIntBits(this.touchX);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Scrolling(touchX=");
        sb.append(this.touchX);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public ScrollingTouch(float touchX) {
        this.touchX = touchX;
    }
}
