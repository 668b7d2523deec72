package com.bytedance.assem.arch.reused;

import com.bytedance.assem.arch.core.UIAssem;

/**
 * Stands for the assem framework's reused UI assem (a stub: the maker's assem library is not
 * served): a UI assem that a list binds again and again, each time to another item, its state.
 */
public class ReusedUIAssem<T> extends UIAssem {
    private Object stateValue;

    /** Binds the assem to the item it shows now. */
    public void bind(Object state) {
        this.stateValue = state;
    }

    public Object getStateValue() {
        return stateValue;
    }
}
