/*
 * Property reference to the isDragging flag of PhotoStateLite, not PhotoState. get casts its
 * argument to PhotoStateLite and returns the flag.
 */
package app.ui;

public final class SlideIsDraggingProperty extends PropertyReferenceBase {
    public static final SlideIsDraggingProperty INSTANCE = new SlideIsDraggingProperty();

    public SlideIsDraggingProperty() {
        super(PhotoStateLite.class, "isDragging", "isDragging()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoStateLite) obj).isDragging;
    }
}
