/*
 * Singleton property reference naming ViewState.rotationGuideLineVisible with its getter
 * signature; get casts the argument to ViewState and returns the flag boxed as a Boolean.
 */
package app.ui;

public final class RotationGuideLineVisibleProperty extends PropertyReference {
    public static final RotationGuideLineVisibleProperty INSTANCE = new RotationGuideLineVisibleProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).rotationGuideLineVisible;
    }

    public RotationGuideLineVisibleProperty() {
        super(ViewState.class, "rotationGuideLineVisible", "getRotationGuideLineVisible()Z", 0);
    }
}
