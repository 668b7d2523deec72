/*
 * ContainerComponent subclass whose tag name is "s"; clone builds a new instance over the same
 * start and end, then copies the rest through copyFrom.
 */
package app.ui;

public final class SSpanMatcher extends ContainerComponent {
    public SSpanMatcher(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final DisplayItem<TextExtraHolder> clone() {
        ContainerComponent sSpanMatcher = new SSpanMatcher(this.start, this.end);
        sSpanMatcher.copyFrom(this);
        return sSpanMatcher;
    }

    @Override
    public final String getTagName() {
        return "s";
    }
}
