/*
 * Singleton property reference naming showAlertBadge on CheckableOptionCellModel; get returns the
 * given model's badge flag, boxed as a Boolean.
 */
package app.ui;

public final class ShowAlertBadgeCheckablePropertyRef extends PropertyReference3 {
    public static final ShowAlertBadgeCheckablePropertyRef INSTANCE = new ShowAlertBadgeCheckablePropertyRef();

    public ShowAlertBadgeCheckablePropertyRef() {
        super(CheckableOptionCellModel.class, "showAlertBadge", "getShowAlertBadge()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CheckableOptionCellModel) obj).getShowAlertBadge();
    }
}
