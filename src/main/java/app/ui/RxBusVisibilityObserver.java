/*
 * Sets an element's visibility from each SelectedItemsState posted on the Rx bus, delegating to
 * the static EmptyElementSpec.setVisible.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.RxBusSceneObserver;

public final class RxBusVisibilityObserver extends RxBusSceneObserver {
    public final EmptyElementSpec owner;

    public RxBusVisibilityObserver(EmptyElementSpec owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Class<SelectedItemsState> getType() {
        return SelectedItemsState.class;
    }

    @Override
    public void onEvent(LayeredElementContext leCtx, ConstraintProperty property, Object info) {
        SelectedItemsState state = (SelectedItemsState) info;
        // A null selected value means hidden; otherwise selected.get(1) decides.
        boolean visible = state.selected != null && state.selected.get(1);
        // Throws NullPointerException here if owner is null, even though the call below is static.
        owner.getClass();
        EmptyElementSpec.setVisible(visible, property);
    }
}
