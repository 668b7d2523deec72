package app.ui;

/**
 * Property reference to GuestSharedBg.enable. set casts to Boolean, so any other type throws
 * ClassCastException.
 */
public final class SharedBgEnableProperty extends MutablePropertyReference {
    public static final SharedBgEnableProperty INSTANCE = new SharedBgEnableProperty();

    public SharedBgEnableProperty() {
        super(GuestSharedBg.class, "enable", "getEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GuestSharedBg) obj).enable;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((GuestSharedBg) obj).enable = (Boolean) obj2;
    }
}
