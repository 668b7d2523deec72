/*
 * ContainerComponent subclass whose tag name is "rs"; clone builds a new instance over the same
 * start and end, then copies the remaining state through copyFrom.
 */
package app.ui;

public final class RsSpanMatcher extends ContainerComponent {
    public RsSpanMatcher(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final DisplayItem<TextExtraHolder> clone() {
        ContainerComponent rsSpanMatcher = new RsSpanMatcher(this.start, this.end);
        rsSpanMatcher.copyFrom(this);
        return rsSpanMatcher;
    }

    @Override
    public final String getTagName() {
        return "rs";
    }
}
