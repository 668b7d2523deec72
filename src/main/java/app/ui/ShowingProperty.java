/*
 * Shared read-only accessor whose get casts its argument to FullScreenStates and returns its
 * isShowing field.
 */
package app.ui;

public final class ShowingProperty
extends PropertyReference {
    public static final ShowingProperty INSTANCE = new ShowingProperty();

    public ShowingProperty() {
        super(FullScreenStates.class, "isShowing", "isShowing()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((FullScreenStates)object).isShowing;
    }
}
