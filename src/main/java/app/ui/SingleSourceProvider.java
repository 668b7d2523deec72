/*
 * Exposes an underlying Observable4 so RxPairMapper can use it without wrapping.
 */
package app.ui;

public interface SingleSourceProvider<T> {
    Observable4<T> getSource();
}
