/*
 * Property reference to the showEnrollBanner flag of ShowEnrollBannerState, declared with a
 * boolean getter descriptor. get casts its argument and returns the field.
 */
package app.ui;

public final class ShowEnrollBannerStateProperty extends PropertyReference {
    public static final ShowEnrollBannerStateProperty INSTANCE = new ShowEnrollBannerStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((ShowEnrollBannerState) obj).showEnrollBanner;
    }

    public ShowEnrollBannerStateProperty() {
        super(ShowEnrollBannerState.class, "showEnrollBanner", "getShowEnrollBanner()Z", 0);
    }
}
