/*
 * Singleton property reference for the switchFilter boolean event of EditFilterState; get casts
 * its argument and returns getSwitchFilter.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

public final class SwitchFilterProperty extends StatePropertyReference {
    public static final SwitchFilterProperty INSTANCE = new SwitchFilterProperty();

    public SwitchFilterProperty() {
        super(EditFilterState.class, "switchFilter", "getSwitchFilter()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((EditFilterState) obj).getSwitchFilter();
    }
}
