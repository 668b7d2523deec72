/*
 * Singleton property reference that reads scrolledAreaHeight from a SearchTop1BgState as a boxed
 * int. Passing any other object type fails the cast.
 */
package app.ui;

public final class ScrolledAreaHeightProperty extends StatePropertyReference {
    public static final ScrolledAreaHeightProperty INSTANCE = new ScrolledAreaHeightProperty();

    public ScrolledAreaHeightProperty() {
        super(SearchTop1BgState.class, "scrolledAreaHeight", "getScrolledAreaHeight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchTop1BgState) obj).scrolledAreaHeight;
    }
}
