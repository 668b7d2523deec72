/*
 * Singleton property reference that names the eventShowEditor getter of CommentBuilder and reads
 * that field from a given state object.
 */
package app.ui;

import X._18oh;

public final class ShowEditorEventAccessor extends _18oh {
    public static final ShowEditorEventAccessor INSTANCE = new ShowEditorEventAccessor();

    public ShowEditorEventAccessor() {
        super(CommentBuilder.class, "eventShowEditor", "getEventShowEditor()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a CommentBuilder.
        return ((CommentBuilder) obj).eventShowEditor;
    }
}
