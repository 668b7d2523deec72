/*
 * Kotlin-style property reference for the scrollLastPhotoCount field of PhotoState. get throws
 * ClassCastException for other types and otherwise returns the boxed count.
 */
package app.ui;

public final class ScrollLastPhotoCountPropertyAlt extends PropertyReferenceBase {
    public static final ScrollLastPhotoCountPropertyAlt INSTANCE = new ScrollLastPhotoCountPropertyAlt();

    public ScrollLastPhotoCountPropertyAlt() {
        super(PhotoState.class, "scrollLastPhotoCount", "getScrollLastPhotoCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PhotoState) obj).scrollLastPhotoCount);
    }
}
