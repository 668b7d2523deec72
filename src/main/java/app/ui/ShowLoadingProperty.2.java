/*
 * Property reference to LoadingStateHolder.isShowLoading whose get casts the receiver and boxes
 * the boolean field as a Boolean.
 */
package app.ui;

public final class ShowLoadingProperty extends PropertyAccessorReference {

    public static final ShowLoadingProperty INSTANCE = new ShowLoadingProperty();

    public ShowLoadingProperty() {
        super(LoadingStateHolder.class, "isShowLoading", "isShowLoading()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((LoadingStateHolder) obj).isShowLoading);
    }
}
