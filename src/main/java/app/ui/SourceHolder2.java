/*
 * Immutable wrapper holding one SourceType2 reference of any type argument.
 */
package app.ui;

public final class SourceHolder2 {
    public final SourceType2<?> source;

    public SourceHolder2(SourceType2 source) {
        this.source = source;
    }
}
