package app.ui;

/**
 * Same accessor as ImageFilePathProperty, with the same field and getter signature. Writes cast
 * the value to String, so other types throw ClassCastException.
 */
public final class SharedBgImageFilePathProperty extends PropertyAccessorReference {
    public static final SharedBgImageFilePathProperty instance = new SharedBgImageFilePathProperty();

    public SharedBgImageFilePathProperty() {
        super(GuestSharedBg.class, "imageFilePath", "getImageFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GuestSharedBg)receiver).imageFilePath;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((GuestSharedBg)receiver).imageFilePath = (String)value;
    }
}
