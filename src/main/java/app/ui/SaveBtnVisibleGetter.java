/*
 * Shared property reference for saveBtnVisible on EditAutoCutStates, a UIEvent by its descriptor;
 * GpCheckConsumer reads the same field's value to show or hide the save hint detail.
 */
package app.ui;

// Property reference to EditAutoCutStates.saveBtnVisible.
public final class SaveBtnVisibleGetter extends StatePropertyReference {
    public static final SaveBtnVisibleGetter INSTANCE = new SaveBtnVisibleGetter();

    public SaveBtnVisibleGetter() {
        super(EditAutoCutStates.class, "saveBtnVisible", "getSaveBtnVisible()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).saveBtnVisible;
    }
}
