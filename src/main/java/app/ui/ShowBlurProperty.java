/*
 * Singleton accessor that reads the boolean showBlur of a RevealBlurOverlayState and returns it
 * boxed as a Boolean.
 */
package app.ui;

public final class ShowBlurProperty extends PropertyAccessor {
    public static final ShowBlurProperty INSTANCE = new ShowBlurProperty();

    public final Object get(Object obj) {
        return Boolean.valueOf(((RevealBlurOverlayState) obj).showBlur);
    }

    public ShowBlurProperty() {
        super(RevealBlurOverlayState.class, "showBlur", "getShowBlur()Z", 0);
    }
}
