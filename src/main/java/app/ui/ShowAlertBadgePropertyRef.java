/*
 * Singleton property reference naming showAlertBadge on OptionCellModel; get returns the given
 * model's badge flag, boxed as a Boolean.
 */
package app.ui;

public final class ShowAlertBadgePropertyRef extends PropertyReference3 {
    public static final ShowAlertBadgePropertyRef INSTANCE = new ShowAlertBadgePropertyRef();

    public ShowAlertBadgePropertyRef() {
        super(OptionCellModel.class, "showAlertBadge", "getShowAlertBadge()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OptionCellModel) obj).getShowAlertBadge();
    }
}
