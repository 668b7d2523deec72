/*
 * Property reference for ListState8's boolean sourceSetup. get casts the argument and returns the
 * field as a boxed value.
 */
package app.ui;

public final class SourceSetupProperty extends PropertyReference {
    public static final SourceSetupProperty INSTANCE = new SourceSetupProperty();

    public SourceSetupProperty() {
        super(ListState8.class, "sourceSetup", "getSourceSetup()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState8) obj).sourceSetup;
    }
}
