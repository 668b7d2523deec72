/*
 * A single shared property reference that reads securityCheckUpItems from a SecurityCheckUpState
 * through its getter instead of the field.
 */
package app.ui;

public final class SecurityCheckUpItemsProperty extends PropertyReference {
    public static final SecurityCheckUpItemsProperty INSTANCE = new SecurityCheckUpItemsProperty();

    public SecurityCheckUpItemsProperty() {
        super(SecurityCheckUpState.class, "securityCheckUpItems", "getSecurityCheckUpItems()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SecurityCheckUpState) obj).getSecurityCheckUpItems();
    }
}
