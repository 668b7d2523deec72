/*
 * Property reference that reads the scrollXY pair from a MusicDetailState, built the same way as
 * ScrollXYProperty.
 */
package app.ui;

public final class ScrollXYReference extends _18oh {
    public static final ScrollXYReference INSTANCE = new ScrollXYReference();

    public ScrollXYReference() {
        super(MusicDetailState.class, "scrollXY", "getScrollXY()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).scrollXY;
    }
}
