/*
 * Property reference that reads the scrollXY pair from a MusicDetailState, giving its name and
 * getter signature to the superclass.
 */
package app.ui;

public final class ScrollXYProperty extends _18oh {
    public static final ScrollXYProperty INSTANCE = new ScrollXYProperty();

    public ScrollXYProperty() {
        super(MusicDetailState.class, "scrollXY", "getScrollXY()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).scrollXY;
    }
}
