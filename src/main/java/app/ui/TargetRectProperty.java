/*
 * Singleton property reference for ViewState.targetRect; get returns the android.graphics.Rect
 * held in that field.
 */
package app.ui;

public final class TargetRectProperty extends PropertyReference {
    public static final TargetRectProperty INSTANCE = new TargetRectProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).targetRect;
    }

    public TargetRectProperty() {
        super(ViewState.class, "targetRect", "getTargetRect()Landroid/graphics/Rect;", 0);
    }
}
