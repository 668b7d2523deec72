/*
 * Property reference to PaidContentDetailVideoListFeedState's shouldShowPurchasedExitFeedPopup
 * flag; the Z at the end of the descriptor marks a boolean getter.
 */
package app.ui;

public final class ShouldShowPurchasedExitFeedPopupProperty extends PropertyReference {
    public static final ShouldShowPurchasedExitFeedPopupProperty INSTANCE = new ShouldShowPurchasedExitFeedPopupProperty();

    public ShouldShowPurchasedExitFeedPopupProperty() {
        super(PaidContentDetailVideoListFeedState.class, "shouldShowPurchasedExitFeedPopup", "getShouldShowPurchasedExitFeedPopup()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The value is returned as an Object; any receiver of another type fails the cast with
        // ClassCastException.
        return ((PaidContentDetailVideoListFeedState) receiver).shouldShowPurchasedExitFeedPopup;
    }
}
