/*
 * Singleton property reference for hidePostPanel on PostVMState2; get casts its argument to
 * PostVMState2 and returns that field, so callers must pass that type.
 */
package app.ui;

public final class StateHidePostPanelProperty extends PropertyReference3 {
    public static final StateHidePostPanelProperty INSTANCE = new StateHidePostPanelProperty();

    public StateHidePostPanelProperty() {
        super(PostVMState2.class, "hidePostPanel", "getHidePostPanel()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostVMState2) obj).hidePostPanel;
    }
}
