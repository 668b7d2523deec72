/*
 * Property reference for showEnrollBanner on ShowEnrollBannerState. get reads the field directly,
 * the same field that ShowEnrollBannerStateProperty reads.
 */
package app.ui;

public final class ShowEnrollBannerProperty extends PropertyReference {
    public static final ShowEnrollBannerProperty INSTANCE = new ShowEnrollBannerProperty();

    @Override
    public final Object get(Object obj) {
        return ((ShowEnrollBannerState) obj).showEnrollBanner;
    }

    public ShowEnrollBannerProperty() {
        super(ShowEnrollBannerState.class, "showEnrollBanner", "getShowEnrollBanner()Z", 0);
    }
}
