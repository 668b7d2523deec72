/*
 * Property reference to PaidContentDetailVideoListFeedState's shouldShowRetentionModal flag, whose
 * descriptor declares a boolean getter; get casts the receiver and returns the field as an Object.
 */
package app.ui;

public final class ShouldShowRetentionModalProperty extends PropertyReference {
    public static final ShouldShowRetentionModalProperty INSTANCE = new ShouldShowRetentionModalProperty();

    public ShouldShowRetentionModalProperty() {
        super(PaidContentDetailVideoListFeedState.class, "shouldShowRetentionModal", "getShouldShowRetentionModal()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PaidContentDetailVideoListFeedState) receiver).shouldShowRetentionModal;
    }
}
