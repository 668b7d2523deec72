/*
 * Singleton property reference whose get returns the slideInCancel UI event from an EditorState2.
 */
package app.ui;

public final class SlideInCancelProperty extends PropertyReference3 {
    public static final SlideInCancelProperty INSTANCE = new SlideInCancelProperty();

    public SlideInCancelProperty() {
        super(EditorState2.class, "slideInCancel", "getSlideInCancel()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other receiver type throws ClassCastException.
        return ((EditorState2) obj).slideInCancel;
    }
}
