/*
 * Singleton property reference that reads the saveBtnClickable flag of an EditorState2.
 */
package app.ui;

public final class SaveBtnClickableProperty extends PropertyReference3 {
    public static final SaveBtnClickableProperty INSTANCE = new SaveBtnClickableProperty();

    public SaveBtnClickableProperty() {
        super(EditorState2.class, "saveBtnClickable", "getSaveBtnClickable()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The flag is a boxed Boolean, so it can be null and is returned without unboxing.
        return ((EditorState2) obj).saveBtnClickable;
    }
}
