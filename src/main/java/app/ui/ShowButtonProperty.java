/*
 * Singleton accessor that reads the boolean showButton of a RevealBlurOverlayState and returns it
 * boxed as a Boolean.
 */
package app.ui;

public final class ShowButtonProperty extends PropertyAccessor {
    public static final ShowButtonProperty INSTANCE = new ShowButtonProperty();

    public final Object get(Object obj) {
        return Boolean.valueOf(((RevealBlurOverlayState) obj).showButton);
    }

    public ShowButtonProperty() {
        super(RevealBlurOverlayState.class, "showButton", "getShowButton()Z", 0);
    }
}
