/*
 * Singleton property accessor for switchAnimConfig on InteractionTitleState, registered with that
 * class, the field name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class SwitchAnimProperty extends _18oh {

    public static final SwitchAnimProperty INSTANCE = new SwitchAnimProperty();

    @Override
    public final Object get(Object obj) {
        // The cast fails for any object that is not an InteractionTitleState.
        return ((InteractionTitleState) obj).switchAnimConfig;
    }

    public SwitchAnimProperty() {
        super(InteractionTitleState.class,
                "switchAnimConfig",
                "getSwitchAnimConfig()Lcom/bytedance/android/live/liveinteract/multihost/biz/viewmodel/ContentSwitchAnimConfig;",
                0);
    }
}
