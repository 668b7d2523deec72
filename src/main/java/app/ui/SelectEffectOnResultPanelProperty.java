/*
 * Property reference to the selectEffectOnResultPanel UIEvent field of EffectSearchPanelState, so
 * observers can watch result-panel selection events by reference.
 */
package app.ui;

// 结果面板选中事件
public final class SelectEffectOnResultPanelProperty extends PropertyReference {
    public static final SelectEffectOnResultPanelProperty INSTANCE = new SelectEffectOnResultPanelProperty();

    public SelectEffectOnResultPanelProperty() {
        super(EffectSearchPanelState.class, "selectEffectOnResultPanel", "getSelectEffectOnResultPanel()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    public Object get(Object obj) {
        return ((EffectSearchPanelState) obj).selectEffectOnResultPanel;
    }
}
