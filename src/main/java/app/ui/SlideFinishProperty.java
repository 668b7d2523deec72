/*
 * Singleton property reference that reads the slideFinish UI event of an EditorState2.
 */
package app.ui;

public final class SlideFinishProperty extends PropertyReference3 {
    public static final SlideFinishProperty INSTANCE = new SlideFinishProperty();

    public SlideFinishProperty() {
        super(EditorState2.class, "slideFinish", "getSlideFinish()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be an EditorState2, or the cast fails.
        return ((EditorState2) obj).slideFinish;
    }
}
