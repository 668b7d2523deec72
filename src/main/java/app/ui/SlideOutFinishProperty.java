/*
 * Singleton property reference that reads the slideOutFinish UI event held by an EditorState2.
 */
package app.ui;

public final class SlideOutFinishProperty extends PropertyReference3 {
    public static final SlideOutFinishProperty INSTANCE = new SlideOutFinishProperty();

    public SlideOutFinishProperty() {
        super(EditorState2.class, "slideOutFinish", "getSlideOutFinish()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so a wrong receiver type throws.
        return ((EditorState2) obj).slideOutFinish;
    }
}
