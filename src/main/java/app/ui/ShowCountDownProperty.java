/*
 * A singleton property reference to CountDownPresenter's boolean showCountDown; get casts the
 * receiver and reads the field directly.
 */
package app.ui;

public final class ShowCountDownProperty extends PropertyReference3 {
    public static final ShowCountDownProperty INSTANCE = new ShowCountDownProperty();

    public ShowCountDownProperty() {
        super(CountDownPresenter.class, "showCountDown", "getShowCountDown()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CountDownPresenter) obj).showCountDown;
    }
}
