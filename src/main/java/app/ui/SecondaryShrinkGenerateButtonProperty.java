/*
 * Shared INSTANCE naming shrinkGenerateButtonInImageState on AIPlaygroundPromptState, a UIEvent
 * per its getter signature; get casts the receiver and reads the field.
 */
package app.ui;

public final class SecondaryShrinkGenerateButtonProperty extends PropertyReference {

    public static final SecondaryShrinkGenerateButtonProperty INSTANCE = new SecondaryShrinkGenerateButtonProperty();

    public SecondaryShrinkGenerateButtonProperty() {
        super(AIPlaygroundPromptState.class, "shrinkGenerateButtonInImageState", "getShrinkGenerateButtonInImageState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundPromptState) obj).shrinkGenerateButtonInImageState;
    }
}
