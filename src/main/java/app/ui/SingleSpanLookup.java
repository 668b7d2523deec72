/*
 * Span lookup in which every position takes exactly one span.
 */
package app.ui;

public final class SingleSpanLookup extends SpanSizeBase {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
