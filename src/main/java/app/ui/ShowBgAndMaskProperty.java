/*
 * Singleton property reference reading the isShowBgAndMask flag of a RetouchPanelStates and
 * returning it boxed, described by its name and JVM getter signature.
 */
package app.ui;

public final class ShowBgAndMaskProperty extends PropertyReference {
    public static final ShowBgAndMaskProperty INSTANCE = new ShowBgAndMaskProperty();

    public ShowBgAndMaskProperty() {
        super(RetouchPanelStates.class, "isShowBgAndMask", "isShowBgAndMask()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).isShowBgAndMask;
    }
}
