package app.ui;

public final class SearchPhotoModeReverseHolder {

    /**
     * Raw integer, 0 after a read failure. Callers interpret the other values.
     */
    public static final DeferredValue2<Integer> value = LazyFactory2.create(new SearchPhotoModeReverseFlag());
}
