/*
 * Generic helper that returns a new StateHolder9 seeded with the given value on each call.
 */
package app.ui;

public final class StickerStateFactory {

    public static final <T> StateHolder9<T> wrapState(T initialValue) {
        return new StateHolder9<>(initialValue);
    }
}
