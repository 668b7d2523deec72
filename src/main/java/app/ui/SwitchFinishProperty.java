/*
 * Reads switchFinish from a SwitchCreatorInboxPageState through the shared INSTANCE; get casts its
 * argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class SwitchFinishProperty extends PropertyReference {

    public static final SwitchFinishProperty INSTANCE = new SwitchFinishProperty();

    public SwitchFinishProperty() {
        super(SwitchCreatorInboxPageState.class, "switchFinish", "getSwitchFinish()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SwitchCreatorInboxPageState) obj).switchFinish;
    }
}
