/*
 * A single shared property reference that reads the showPasskeyDialog flag from a
 * SecurityCheckUpState passed to get.
 */
package app.ui;

public final class ShowPasskeyDialogProperty extends PropertyReference {
    public static final ShowPasskeyDialogProperty INSTANCE = new ShowPasskeyDialogProperty();

    public ShowPasskeyDialogProperty() {
        super(SecurityCheckUpState.class, "showPasskeyDialog", "getShowPasskeyDialog()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SecurityCheckUpState) obj).showPasskeyDialog;
    }
}
