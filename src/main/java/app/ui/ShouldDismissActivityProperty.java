/*
 * A single shared property reference that reads the shouldDismissActivity flag from a
 * SecurityCheckUpState passed to get.
 */
package app.ui;

public final class ShouldDismissActivityProperty extends PropertyReference {
    public static final ShouldDismissActivityProperty INSTANCE = new ShouldDismissActivityProperty();

    public ShouldDismissActivityProperty() {
        super(SecurityCheckUpState.class, "shouldDismissActivity", "getShouldDismissActivity()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SecurityCheckUpState) obj).shouldDismissActivity;
    }
}
