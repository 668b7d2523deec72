/*
 * Property reference exposing the String selectVideoTime field of EditToolbarModel through a
 * shared INSTANCE.
 */
package app.ui;

public final class SelectVideoTimeProperty extends PropertyReferenceImpl {
    public static final SelectVideoTimeProperty INSTANCE = new SelectVideoTimeProperty();

    public SelectVideoTimeProperty() {
        super(EditToolbarModel.class, "selectVideoTime", "getSelectVideoTime()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast fails for any argument that is not an EditToolbarModel.
        return ((EditToolbarModel) obj).selectVideoTime;
    }
}
