/*
 * Reads the isSwitching flag of a SwitchCreatorInboxPageState, boxed as a Boolean because get
 * returns Object; an argument of any other type fails the cast.
 */
package app.ui;

public final class SwitchingProperty extends PropertyReference {

    public static final SwitchingProperty INSTANCE = new SwitchingProperty();

    public SwitchingProperty() {
        super(SwitchCreatorInboxPageState.class, "isSwitching", "isSwitching()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SwitchCreatorInboxPageState) obj).isSwitching);
    }
}
