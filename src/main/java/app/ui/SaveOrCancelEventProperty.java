/*
 * Singleton property reference whose get returns the saveOrCancelEvent UI event from an
 * EditorState2.
 */
package app.ui;

public final class SaveOrCancelEventProperty extends PropertyReference3 {
    public static final SaveOrCancelEventProperty INSTANCE = new SaveOrCancelEventProperty();

    public SaveOrCancelEventProperty() {
        super(EditorState2.class, "saveOrCancelEvent", "getSaveOrCancelEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not an EditorState2 makes the cast throw.
        return ((EditorState2) obj).saveOrCancelEvent;
    }
}
