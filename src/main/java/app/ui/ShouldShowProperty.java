/*
 * Singleton property reference that reads the boolean shouldShow from a BooleanResult receiver,
 * boxed as an Object, described by the getter signature getShouldShow()Z.
 */
package app.ui;

public final class ShouldShowProperty extends PropertyReference {
    public static final ShouldShowProperty INSTANCE = new ShouldShowProperty();

    @Override
    public final Object get(Object receiver) {
        return ((BooleanResult) receiver).shouldShow;
    }

    public ShouldShowProperty() {
        super(
                BooleanResult.class,
                "shouldShow",
                "getShouldShow()Z",
                0);
    }
}
