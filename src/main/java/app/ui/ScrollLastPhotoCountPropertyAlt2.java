/*
 * Single-instance property reference reading PhotoState.scrollLastPhotoCount. get casts the given
 * object to PhotoState and wraps the int field in an Integer.
 */
package app.ui;

public final class ScrollLastPhotoCountPropertyAlt2 extends PropertyReferenceBase {
    public static final ScrollLastPhotoCountPropertyAlt2 INSTANCE = new ScrollLastPhotoCountPropertyAlt2();

    public ScrollLastPhotoCountPropertyAlt2() {
        super(PhotoState.class, "scrollLastPhotoCount", "getScrollLastPhotoCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PhotoState) obj).scrollLastPhotoCount);
    }
}
