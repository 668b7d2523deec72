/*
 * A single shared property reference that reads the showSecurityDialog flag from a
 * SecurityCheckUpState passed to get.
 */
package app.ui;

public final class ShowSecurityDialogProperty extends PropertyReference {
    public static final ShowSecurityDialogProperty INSTANCE = new ShowSecurityDialogProperty();

    public ShowSecurityDialogProperty() {
        super(SecurityCheckUpState.class, "showSecurityDialog", "getShowSecurityDialog()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SecurityCheckUpState) obj).showSecurityDialog;
    }
}
