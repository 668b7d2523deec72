/*
 * Property reference to PhotoState.scrollLastPhotoCount. get casts its argument to PhotoState and
 * returns the int count boxed as an Integer.
 */
package app.ui;

public final class ScrollLastPhotoCountProperty extends PropertyReferenceBase {
    public static final ScrollLastPhotoCountProperty INSTANCE = new ScrollLastPhotoCountProperty();

    public ScrollLastPhotoCountProperty() {
        super(PhotoState.class, "scrollLastPhotoCount", "getScrollLastPhotoCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PhotoState) obj).scrollLastPhotoCount);
    }
}
