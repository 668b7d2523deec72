/*
 * Property reference reading showPanel from a CameraLayoutToolbarStates. It mirrors
 * HidePanelProperty, and get throws ClassCastException on other types.
 */
package app.ui;

import X._18oh;

public final class ShowPanelProperty extends _18oh {
    public static final ShowPanelProperty INSTANCE = new ShowPanelProperty();

    public ShowPanelProperty() {
        super(CameraLayoutToolbarStates.class, "showPanel", "getShowPanel()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraLayoutToolbarStates) obj).showPanel;
    }
}
