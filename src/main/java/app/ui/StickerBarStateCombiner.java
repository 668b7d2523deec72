/*
 * Builds a StickerBarState from five values, unboxing the first two as booleans and passing the
 * other three through unchanged.
 */
package app.ui;

public final class StickerBarStateCombiner<T1, T2, T3, T4, T5, R> implements FiveArgFunction<T1, T2, T3, T4, T5, R> {
    @Override
    public final R invoke(T1 first, T2 second, T3 third, T4 fourth, T5 fifth) {
        boolean bool2 = (Boolean) second;
        boolean bool1 = (Boolean) first;
        return (R) new StickerBarState<>(bool1, bool2, third, fourth, fifth);
    }
}
