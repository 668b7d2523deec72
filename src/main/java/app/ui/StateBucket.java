/*
 * Holds a two-list buffer of typed markers for state type T.
 */
package app.ui;

public final class StateBucket<T extends KeyedParams<T>> {

    public final DoubleBufferedList<TypedMarker4<T>> entries = new DoubleBufferedList<>();
}
