/*
 * Property reference reading the switchTabEnable boolean of a MultiTopLivePlayTabState through
 * INSTANCE; get casts its argument and returns the value boxed.
 */
package app.ui;

import X._18oh;

public final class SwitchTabEnableProperty extends _18oh {
    public static final SwitchTabEnableProperty INSTANCE = new SwitchTabEnableProperty();

    public SwitchTabEnableProperty() {
        super(MultiTopLivePlayTabState.class, "switchTabEnable", "getSwitchTabEnable()Z", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((MultiTopLivePlayTabState) target).switchTabEnable;
    }
}
