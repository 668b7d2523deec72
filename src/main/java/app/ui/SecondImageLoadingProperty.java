/*
 * Shared INSTANCE naming the Boolean showSecondImageLoading of AIPlaygroundUploadStates, the
 * counterpart of the first-image flag; get casts the receiver and returns the boxed field.
 */
package app.ui;

public final class SecondImageLoadingProperty extends PropertyReference {

    public static final SecondImageLoadingProperty INSTANCE = new SecondImageLoadingProperty();

    public SecondImageLoadingProperty() {
        super(AIPlaygroundUploadStates.class, "showSecondImageLoading", "getShowSecondImageLoading()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundUploadStates) obj).showSecondImageLoading;
    }
}
